/*
 * Four two-argument suspend lambdas in one class, picked by kind. Each invoke builds a copy
 * through create and runs invokeSuspend on it with Unit. Kind 0 launches two jobs, a
 * ListFlowCollector and a PendingCollector, in the scope it was invoked with. Kind 1 builds an MMS
 * payload and wraps it in a Result, and kind 2 asks the view model to validate an MMS send. Kind 3
 * copies a list of content URIs into files in a directory and returns FileProvider URIs with their
 * MIME types. Each kind keeps its inputs in the three object fields and obj in a different order.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.calbenex.app.CalbeNexApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public final class MmsAttachmentSaver extends SuspendLambda implements ContentFunction {
   public final byte kind;
   public final Object object1;
   public final Object object2;
   public final Object object3;
   /**
    * Kind 0 copies store the invoking scope here. Kinds 1 and 2 keep a view model in it, and kind
    * 3 keeps the list of source URIs.
    */
   public Object obj;

   /**
    * Constructor for kind 0; create fills in obj afterwards.
    */
   public MmsAttachmentSaver(PendingAction pendingAction, PendingArgs pendingArgs, SmsViewModel smsViewModel, Continuation completion) {
      super(2, completion);
      this.kind = 0;
      this.object1 = pendingAction;
      this.object2 = pendingArgs;
      this.object3 = smsViewModel;
   }

   /**
    * Constructor for kinds 1 to 3. Here obj is given up front, and create ignores the value passed
    * to it.
    */
   public MmsAttachmentSaver(Object obj, Object object1, Object object2, Object object3, Continuation completion, byte kind) {
      super(2, completion);
      this.kind = kind;
      this.obj = obj;
      this.object1 = object1;
      this.object2 = object2;
      this.object3 = object3;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      byte kind = this.kind;
      Unit unit = Unit.INSTANCE;
      CoroutineScope2 scope = (CoroutineScope2) o;
      Continuation completion = (Continuation) o1;
      switch (kind) {
         case 0:
            ((MmsAttachmentSaver) this.create(completion, scope)).invokeSuspend(unit);
            return unit;
         case 1:
            return ((MmsAttachmentSaver) this.create(completion, scope)).invokeSuspend(unit);
         case 2:
            return ((MmsAttachmentSaver) this.create(completion, scope)).invokeSuspend(unit);
         default:
            return ((MmsAttachmentSaver) this.create(completion, scope)).invokeSuspend(unit);
      }
   }

   @Override
   public final Continuation create(Continuation completion, Object value) {
      byte kind = this.kind;
      Object object3 = this.object3;
      Object object2 = this.object2;
      Object object1 = this.object1;
      switch (kind) {
         case 0: {
            // Only kind 0 keeps the incoming value, which becomes the scope its jobs are launched
            // in.
            MmsAttachmentSaver saver = new MmsAttachmentSaver((PendingAction) object1, (PendingArgs) object2, (SmsViewModel) object3, completion);
            saver.obj = value;
            return saver;
         }
         case 1:
            return new MmsAttachmentSaver((CalbeNexViewModel) this.obj, (CalbeNexApplication) object1, (String) object2, (List) object3, completion, (byte) 1);
         case 2:
            return new MmsAttachmentSaver((CalbeNexViewModel) this.obj, (List) object1, (String) object2, (List) object3, completion, (byte) 2);
         default:
            return new MmsAttachmentSaver((List) this.obj, (ContentResolver) object1, (File) object2, (Context) object3, completion, (byte) 3);
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      try {
         byte kind = this.kind;
         Object object3 = this.object3;
         Object object2 = this.object2;
         Object object1 = this.object1;
         switch (kind) {
            case 0: {
               ResultsKt.throwOnFailure(result);
               CoroutineScope2 scope = (CoroutineScope2) this.obj;
               PendingAction action = (PendingAction) object1;
               ListFlowCollector collector = new ListFlowCollector(action, (PendingArgs) object2, null, (byte) 0);
               CoroutineStart start = CoroutineStart.UNDISPATCHED;
               // Both jobs use CoroutineStart.UNDISPATCHED, and the ListFlowCollector job is
               // launched before the PendingCollector job.
               KotlinHelpers.launch(scope, null, start, collector, 1);
               KotlinHelpers.launch(scope, null, start, new PendingCollector(action, (SmsViewModel) object3, null, (byte) 16), 1);
               return Unit.INSTANCE;
            }
            case 1: {
               ResultsKt.throwOnFailure(result);
               CalbeNexApplication application = (CalbeNexApplication) object1;
               String text = (String) object2;
               List parts = (List) object3;
               Object payload = CalbeNexViewModel.buildMmsPayload(application, text, parts);
               // The payload is returned inside a new Result rather than directly.
               return new Result(payload);
            }
            case 2:
               ResultsKt.throwOnFailure(result);
               // Only the text of the first EditorState in object1 is passed on, together with the
               // string and the list.
               return ((CalbeNexViewModel) this.obj).validateMmsSend(((EditorState) ListUtils.first((List) object1)).text, (String) object2, (List) object3);
            default: {
               ResultsKt.throwOnFailure(result);
               Iterable uris = (List) this.obj;
               ContentResolver resolver = (ContentResolver) object1;
               File directory = (File) object2;
               Context context = (Context) object3;
               ArrayList attachments = new ArrayList<>();
               int index = 0;
               for (Object item : uris) {
                  // index turns negative only after more than Integer.MAX_VALUE URIs have been
                  // counted, and then throwIndexOverflow is called.
                  int nextIndex = index + 1;
                  if (index < 0) {
                     CollectionIndexUtils.throwIndexOverflow();
                  }
                  Uri src = (Uri) item;
                  String mimeType = resolver.getType(src);
                  // A URI whose type the resolver does not report is treated as image/jpeg, and so
                  // it gets the jpg extension below.
                  if (mimeType == null) {
                     mimeType = "image/jpeg";
                  }
                  // Checks run in this order: png if the type contains png, gif if it contains
                  // gif, 3gp for a video type containing 3gpp, mp4 for other video, MimeUtils for
                  // audio, and jpg for anything else. For example, video/3gpp gives 3gp and
                  // image/webp gives jpg.
                  String extension = "png";
                  if (!StringSearch.contains(mimeType, "png", false)) {
                     extension = "gif";
                     if (!StringSearch.contains(mimeType, "gif", false)) {
                        extension = StringPrefixes.startsWith(mimeType, "video/", false)
                              ? StringSearch.contains(mimeType, "3gpp", false) ? "3gp" : "mp4"
                              : StringPrefixes.startsWith(mimeType, "audio/", false) ? MimeUtils.audioExtension(mimeType) : "jpg";
                     }
                  }
                  // The name uses the URI's position, including skipped ones. For example, the
                  // third URI of type image/png becomes calbenex_2.png. FileOutputStream truncates
                  // any existing file of that name.
                  File dest = new File(directory, "calbenex_" + index + "." + extension);
                  // When the resolver returns no stream, no file is created and this URI adds
                  // nothing to the returned list.
                  InputStream input = resolver.openInputStream(src);
                  KeyedValue attachment;
                  if (input != null) {
                     // Both streams are closed the same way Kotlin's use {} closes them.
                     try {
                        FileOutputStream output = new FileOutputStream(dest);
                        try {
                           StreamCopier.copy(input, output);
                        } catch (Throwable e) {
                           // A failure in copy closes the output and is rethrown. The outer catch
                           // then closes the input, and a failure in output.close also goes
                           // through that catch.
                           CloseUtils.closeFinally(output, e);
                           throw e;
                        }
                        output.close();
                     } catch (Throwable e) {
                        CloseUtils.closeFinally(input, e);
                        throw e;
                     }
                     input.close();
                     // The authority is the package name followed by .mmsfiles. getUriForFile
                     // throws unless a FileProvider with that authority is configured to cover the
                     // directory.
                     Uri contentUri = FileProvider.getUriForFile(context, context.getPackageName() + ".mmsfiles", dest);
                     attachment = new KeyedValue(contentUri, mimeType);
                  } else {
                     attachment = null;
                  }
                  if (attachment != null) {
                     attachments.add(attachment);
                  }
                  index = nextIndex;
               }
               // One KeyedValue of content URI and MIME type for each URI that opened, in input
               // order. An empty input gives an empty list.
               return attachments;
            }
         }
      } catch (Throwable thrown) {
         // Every throwable, checked or not, propagates unchanged through rethrow.
         throw rethrow(thrown);
      }
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is unchecked and not enforced at runtime, so the original throwable is
      // thrown as is. The RuntimeException return type lets callers write throw rethrow(...).
      throw (T) thrown;
   }
}
