/*
 * Callback bound to a HostView whose invoke runs one of five actions chosen by mode. The actions
 * are: re-lay out layer children that requested layout, register the view for system property
 * change notifications, return a boolean flag, build the view's locale entries, or handle the last
 * motion event and apply pending changes. The property registration state lives in static fields
 * of HostView, so it is shared by all views.
 */
package unnamed;

import android.os.Build;
import android.os.LocaleList;
import android.os.StrictMode;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Objects;

public final class ViewActionTask implements ActionCallback {
    public final byte mode;
    public final HostView owner;

    public ViewActionTask(HostView owner, byte mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        byte mode = this.mode;
        HostView owner = this.owner;
        switch (mode) {
            case 0: {
                ViewGroup viewGroup = owner.layerContainer;
                if (viewGroup != null) {
                    int childCount = viewGroup.getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        View childAt = viewGroup.getChildAt(i);
                        // Only LayerView children are handled; each one that requested layout is
                        // laid out again at its current bounds, so its position and size stay the
                        // same.
                        LayerView layerView = (LayerView) (childAt instanceof LayerView ? childAt : null);
                        if (layerView != null) {
                            if (layerView.isLayoutRequested()) {
                                layerView.layout(layerView.getLeft(), layerView.getTop(), layerView.getRight(), layerView.getBottom());
                            }
                        }
                    }
                }
                return VoidResult.INSTANCE;
            }
            case 1:
                // Runs only above API level 28 and while attached. The callback is created and
                // registered only while the static field is still null, but every such call adds
                // owner to registeredViews.
                if (Build.VERSION.SDK_INT > 28 && owner.isAttachedToWindow()) {
                    if (HostView.propertiesChangeCallback == null) {
                        PropertiesChangeCallback changeCallback = new PropertiesChangeCallback();
                        HostView.propertiesChangeCallback = changeCallback;
                        // The VM policy is saved before the reflective calls and restored after
                        // them; because the catch swallows every Throwable, it is restored even
                        // when lookup or invoke fails.
                        StrictMode.VmPolicy vmPolicy = StrictMode.getVmPolicy();
                        try {
                            Class cls = HostView.systemPropertiesClass;
                            if (cls == null) {
                                cls = Class.forName("android.os.SystemProperties");
                                HostView.systemPropertiesClass = cls;
                            }
                            Method method = HostView.addChangeCallbackMethod;
                            if (method == null) {
                                StrictMode.setVmPolicy(StrictMode.VmPolicy.LAX);
                                Class propertiesClass = HostView.systemPropertiesClass;
                                // The Class and Method are cached in static fields. The callback
                                // field is set before the try, so a failed lookup is not retried
                                // on later calls.
                                Method declaredMethod = propertiesClass == null ? null : propertiesClass.getDeclaredMethod("addChangeCallback", Runnable.class);
                                HostView.addChangeCallbackMethod = declaredMethod;
                                method = declaredMethod;
                            }
                            if (method != null) {
                                method.invoke(null, changeCallback);
                            }
                        } catch (Throwable unused) {
                        }
                        StrictMode.setVmPolicy(vmPolicy);
                    }
                    ViewSet registeredViews = HostView.registeredViews;
                    synchronized (registeredViews) {
                        registeredViews.add(owner);
                    }
                }
                return VoidResult.INSTANCE;
            case 2:
                Boolean bool = (Boolean) owner.flagState.getValue();
                // A null flag value throws NullPointerException instead of being returned.
                bool.getClass();
                return bool;
            case 3:
                LocaleList locales = owner.getConfiguration().getLocales();
                LocaleListHolder localeHolder = new LocaleListHolder(new PlatformLocales(locales));
                // An empty locale list from the configuration is replaced by the system default
                // list.
                if (locales.isEmpty()) {
                    LocaleList defaultLocales = LocaleList.getDefault();
                    localeHolder = new LocaleListHolder(new PlatformLocales(defaultLocales));
                }
                LocaleList localeList = localeHolder.platformList.locales;
                int size = localeList.size();
                ArrayList arrayList = new ArrayList(size);
                for (int i2 = 0; i2 < size; i2++) {
                    // Locales are wrapped in LocaleEntry in their original order; requireNonNull
                    // throws if an index yields null.
                    arrayList.add(new LocaleEntry(Objects.requireNonNull(localeList.get(i2))));
                }
                return new LocaleEntries(arrayList);
            default:
                MotionEvent motionEvent = owner.lastMotionEvent;
                if (motionEvent != null) {
                    // Only a masked action of 9, 7 or 8 with no button pressed stamps
                    // lastEventUptime and posts pendingEventRunnable to the view.
                    boolean contains = ListFactory.listOf(new Integer[]{9, 7, 8}).contains(motionEvent.getActionMasked());
                    MotionEvent motionEvent2 = owner.lastMotionEvent;
                    boolean noButtonPressed = motionEvent2 != null && motionEvent2.getButtonState() == 0;
                    if (contains && noButtonPressed) {
                        owner.lastEventUptime = SystemClock.uptimeMillis();
                        owner.post(owner.pendingEventRunnable);
                    }
                }
                // pendingChanges.apply runs on every call in this mode, whether or not an event
                // was stored.
                owner.pendingChanges.apply();
                return VoidResult.INSTANCE;
        }
    }
}
