/*
 * Contract for a positioned item: a() takes a main-axis offset with the layout's width and height,
 * and the other members report index, key, numbers and a list.
 */
package unnamed;

import java.util.List;

public interface m81
{
    void a(final int mainAxisOffset, final int layoutWidth, final int layoutHeight);
    
    long b(final int index);
    
    int c();
    
    int d();
    
    int e();
    
    void f();
    
    List g();
    
    int getIndex();
    
    Object getKey();
    
    int h();
}
