/*
 * Provider that returns the ProvidedService from its delegate and throws when that is null. The
 * component constructor builds the chain. Two ContextFactory providers, one of them wrapped in a
 * TaggedWrapper, feed a SpamMatcher, and another ProviderFactory wraps that. Each step is passed
 * through vf3.a.
 */
package unnamed;

public final class ProviderFactory implements wf3 {
   public final wf3 delegate;

   public ProviderFactory(wf3 delegate) {
      this.delegate = delegate;
   }

   public ProviderFactory(AppContextHolder component) {
      ContextOwner owner = new ContextOwner(component, (byte) 15);
      wf3 first = vf3.a(new ContextFactory(owner, (byte) 1));
      wf3 wrapped = vf3.a(new TaggedWrapper(owner, first, (byte) 10));
      wf3 second = vf3.a(new ContextFactory(owner, (byte) 0));
      wf3 matcher = vf3.a(new SpamMatcher(wrapped, second, owner));
      this.delegate = vf3.a(new ProviderFactory(matcher));
   }

   @Override
   public Object h() {
      ProvidedService service = (ProvidedService) this.delegate.h();
      if (service == null) {
         throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
      } else {
         return service;
      }
   }
}
