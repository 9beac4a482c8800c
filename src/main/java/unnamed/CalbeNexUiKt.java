/*
 * Builds the sender-list, conversation and settings screens of a messaging app, plus the helpers
 * they rely on: category numbering, sender rule lookup, Turkish text folding, node-chain
 * traversal, voice recording and a bug-report mail intent. Each screen function has the same
 * shape. It opens a group with b0, folds each argument's f/h check into a dirty mask, and runs its
 * body only when composer.R allows, otherwise calling U. It then installs a restart lambda on the
 * t() scope with the same arguments. State lives in slots read with O() and seeded with j0 when
 * O() returns the w30.a sentinel. buildCategoryOptions, categoryIndex and categoryIndexFor share
 * one numbering: 1 to 8 built in, 10 and up custom.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Telephony;
import android.text.Spanned;

import androidx.core.content.FileProvider;

import com.calbenex.app.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Matcher;

public abstract class CalbeNexUiKt {

   /**
    * Stays null until getVerifiedUserIcon first runs. After that it holds the built icon, which
    * every later call returns.
    */
   public static tx0 verifiedUserIcon;

   /**
    * Passes the collection and "," to lz.R0, runs the result through yt2.M, and appends yt2.M("
    * }"). The comma variant below differs only in its suffix, and joinLinesWithClosingBrace
    * differs in its separators and its empty case.
    */
   public static final String joinWithClosingBrace(Collection collection) {
      return yt2.M(lz.R0((Iterable) collection, ",", null, null, null, 62)).concat(yt2.M(" }"));
   }

   /**
    * Same join as joinWithClosingBrace. Only the suffix differs: "}," with no leading space,
    * instead of " }".
    */
   public static final String joinWithClosingBraceComma(Collection collection) {
      return yt2.M(lz.R0((Iterable) collection, ",", null, null, null, 62)).concat(yt2.M("},"));
   }

   /**
    * Only the text goes through normalizeTurkish; the query reaches xt2.Z unchanged. Callers must
    * therefore pass a query already in lower-case, ASCII-folded form. A null text fails at the
    * getClass() check before any work.
    */
   public static boolean containsNormalized(String text, String query) {
      text.getClass();
      return xt2.Z(normalizeTurkish(text), query, false);
   }

   /**
    * Keeps one kn1 state seeded from initialValue and hands a pr2 block built from producer and
    * that state to ge3.s, together with key. The same state object is returned on every pass, so
    * callers read whatever pr2 has stored. BulkCategoryDialog uses this for both of its counts,
    * starting at 0.
    */
   public static final kn1 rememberProducedState(Object initialValue, Object key, et0 producer, xt0 composer, int changed) {
      Object remembered = composer.O();
      zf empty = w30.a;
      // The state is created only when O() returns the sentinel. On later passes the stored kn1
      // comes back, so initialValue counts only on the first pass.
      if (remembered == empty) {
         remembered = ci2.C(initialValue);
         composer.j0(remembered);
      }

      kn1 state = (kn1) remembered;
      // Slots are read in call order, so this second O() must stay after the state's O()/j0 pair.
      // The pr2 block is rebuilt when composer.h(producer) is true or the slot is still empty.
      boolean producerChanged = composer.h(producer);
      Object effect = composer.O();
      if (producerChanged || effect == empty) {
         effect = new pr2(producer, state, null, (byte) 1);
         composer.j0(effect);
      }

      // key is the only key given to ge3.s. A new producer lambda with the same key changes the
      // stored pr2 block but not the key.
      ge3.s((et0) effect, composer, key);
      return state;
   }

   /**
    * Builds one VoiceAttachments per slot and wires it to two tf1 launchers from x21.h. One uses
    * the u2 contract with byte 3 and a yz2 callback holding the Holder and context. The other uses
    * u2 with byte 0 and an el2 callback built on the onAttachment wrapper. VoiceAttachments
    * receives the kn1 wrappers from ci2.H, not onRecord and onAttachment themselves.
    */
   public static final VoiceAttachments rememberVoiceAttachments(ps0 onRecord, at0 onAttachment, xt0 composer) {
      onRecord.getClass();
      onAttachment.getClass();
      Context context = (Context) composer.j(e7.b);
      // Both callbacks are wrapped through ci2.H on every pass; the wrappers, not the raw lambdas,
      // are what later blocks capture.
      kn1 currentOnRecord = ci2.H(onRecord, composer);
      kn1 currentOnAttachment = ci2.H(onAttachment, composer);
      // A fresh Holder on every pass. The yz2 callback below receives it while it is still empty,
      // and holder.attachments is set only at the end. That is after the VoiceAttachments that
      // needs the launcher has been built.
      Holder holder = new Holder();
      tf1 permissionLauncher = x21.h(new u2((byte) 3), new yz2(holder, context, (byte) 14), composer, 0);
      u2 pickContract = new u2((byte) 0);
      boolean attachmentChanged = composer.f(currentOnAttachment);
      Object pickCallback = composer.O();
      zf empty = w30.a;
      // The pick callback is rebuilt when composer.f(currentOnAttachment) is true or the slot is
      // empty. Otherwise the stored el2 is reused for x21.h.
      if (attachmentChanged || pickCallback == empty) {
         pickCallback = new el2(currentOnAttachment, (byte) 12);
         composer.j0(pickCallback);
      }

      tf1 pickLauncher = x21.h(pickContract, (at0) pickCallback, composer, 0);
      Object remembered = composer.O();
      // Created once per slot. This slot has no change check, so later passes return the stored
      // object even if context differs.
      if (remembered == empty) {
         VoiceAttachments created = new VoiceAttachments(context, new at2(currentOnRecord, (byte) 21),
               new el2(currentOnAttachment, (byte) 13), new sj(permissionLauncher, (byte) 8),
               new sj(pickLauncher, (byte) 9));
         composer.j0(created);
         remembered = created;
      }

      VoiceAttachments voiceAttachments = (VoiceAttachments) remembered;
      // Runs on every pass, so the Holder created on this pass points at the stored
      // VoiceAttachments.
      holder.attachments = voiceAttachments;
      return voiceAttachments;
   }

   /**
    * Collects a subject and a body (prompt, app and device details, default-SMS status, language,
    * and saved crash text if any) and opens a SENDTO intent on a bare mailto: URI. If no activity
    * handles that intent, it falls back to a plain-text SEND chooser whose text repeats the
    * recipient and subject. It also calls hf1.i with a message naming the recipient. A second
    * failure only triggers another hf1.i call.
    */
   public static void sendBugReport(Context context) {
      context.getClass();
      Object[] subjectArgs = {"1.2.8"};
      si0 stringsLocal = a33.a;
      String subject = ResourceProviderHolder.getString(ResourceProviderHolder.current(), R.string.report_subject, subjectArgs);
      Object isDefaultResult;
      try {
         // Compares Telephony.Sms.getDefaultSmsPackage with this package through y21.k. Any
         // Throwable is wrapped in d62 instead of propagating.
         isDefaultResult = y21.k(Telephony.Sms.getDefaultSmsPackage(context), context.getPackageName());
      } catch (Throwable e) {
         isDefaultResult = new d62(e);
      }

      Boolean fallbackValue = Boolean.FALSE;
      // A d62 result counts as false, so a failed lookup reports the app as not the default SMS
      // app.
      boolean isDefaultSmsApp = (Boolean) (isDefaultResult instanceof d62 ? fallbackValue : isDefaultResult);
      File filesDir = context.getFilesDir();
      // The crash text comes from a fixed file name in getFilesDir(). When the file does not
      // exist, file is set to null and the read below is skipped.
      File file = new File(filesDir, "son_hata.txt");
      boolean exists = file.exists();
      String crashLog = null;
      Object crashText = null;
      if (!exists) {
         file = null;
      }

      if (file != null) {
         Object readResult;
         try {
            // hw.Y reads the whole file with pu.a. A Throwable becomes d62 and crashText stays
            // null, which later selects the no-crash line even though the file exists.
            readResult = hw.Y(file, pu.a);
         } catch (Throwable e) {
            readResult = new d62(e);
         }

         if (!(readResult instanceof d62)) {
            crashText = readResult;
         }

         // After this, crashLog and crashText hold the same value: the text read, or null after a
         // failed read.
         crashLog = (String) crashText;
         crashText = crashLog;
      }

      Object[] promptArgs = new Object[0];
      String prompt = ResourceProviderHolder.getString(ResourceProviderHolder.current(), R.string.report_prompt, promptArgs);
      StringBuilder builder = new StringBuilder(prompt);
      // Four newlines leave blank space between the prompt and the automatically filled section.
      builder.append("\n\n\n\n");
      Object[] headerArgs = new Object[0];
      builder.append(ResourceProviderHolder.getString(ResourceProviderHolder.current(), R.string.report_auto_header, headerArgs));
      builder.append('\n');
      Object[] appArgs = {"SMS Veto 1.2.8 (48)"};
      builder.append(ResourceProviderHolder.getString(ResourceProviderHolder.current(), R.string.report_app, appArgs));
      builder.append('\n');
      Object[] deviceArgs = {Build.MANUFACTURER + " " + Build.MODEL};
      builder.append(ResourceProviderHolder.getString(ResourceProviderHolder.current(), R.string.report_device, deviceArgs));
      builder.append('\n');
      // Release name and SDK level come straight from Build.VERSION and are not localised, unlike
      // the other report lines.
      builder.append("Android: " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")");
      builder.append('\n');
      // The yes/no answer is itself a resource string. It is resolved first, then passed as the
      // single format argument of report_default_sms.
      int answer = isDefaultSmsApp ? R.string.common_yes : R.string.common_no;
      Object[] defaultSmsArgs = new Object[1];
      Object[] answerArgs = new Object[0];
      defaultSmsArgs[0] = ResourceProviderHolder.getString(ResourceProviderHolder.current(), answer, answerArgs);
      builder.append(ResourceProviderHolder.getString(ResourceProviderHolder.current(), R.string.report_default_sms, defaultSmsArgs));
      builder.append('\n');
      builder.append("Language: " + bu.i().toLanguageTag());
      builder.append("\n\n");
      // Non-null crash text is appended under the report_last_crash heading. Null appends only the
      // report_no_crash line.
      if (crashText != null) {
         Object[] crashArgs = new Object[0];
         builder.append(ResourceProviderHolder.getString(ResourceProviderHolder.current(), R.string.report_last_crash, crashArgs));
         builder.append('\n');
         builder.append(crashLog);
      } else {
         Object[] crashArgs = new Object[0];
         builder.append(ResourceProviderHolder.getString(ResourceProviderHolder.current(), R.string.report_no_crash, crashArgs));
      }

      String body = builder.toString();
      Uri uri = Uri.parse("mailto:");
      uri.getClass();
      // Recipient, subject and body travel as the EMAIL, SUBJECT and TEXT extras of a SENDTO
      // intent on a bare mailto: URI.
      Intent intent = new Intent("android.intent.action.SENDTO", uri);
      intent.putExtra("android.intent.extra.EMAIL", new String[]{"help@mail.example"});
      intent.putExtra("android.intent.extra.SUBJECT", subject);
      intent.putExtra("android.intent.extra.TEXT", body);
      // The fallback adds the same flag value to the chooser intent, so both launch paths start
      // with identical flags.
      intent.addFlags(268435456);
      // Only ActivityNotFoundException is caught. Any other failure from startActivity propagates
      // to the caller.
      try {
         context.startActivity(intent);
      } catch (ActivityNotFoundException e) {
         // No mail app handles mailto: fall back to a generic share chooser.
         Intent shareIntent = new Intent("android.intent.action.SEND");
         shareIntent.setType("text/plain");
         shareIntent.putExtra("android.intent.extra.EMAIL", new String[]{"help@mail.example"});
         shareIntent.putExtra("android.intent.extra.SUBJECT", subject);
         Object[] recipientArgs = {"help@mail.example"};
         // Recipient line, subject and body are joined by st1.m into the TEXT extra, so they are
         // all present in the text itself as well as in the other extras.
         shareIntent.putExtra("android.intent.extra.TEXT",
               st1.m(ResourceProviderHolder.getString(ResourceProviderHolder.current(), R.string.report_recipient, recipientArgs), "\n", subject, "\n\n", body));
         // hf1.i runs before the chooser is started, independent of whether the chooser then
         // succeeds.
         hf1.i(R.string.report_no_mail_forward, new Object[]{"help@mail.example"}, context, 1);
         try {
            Object[] chooserArgs = new Object[0];
            context.startActivity(Intent.createChooser(shareIntent, ResourceProviderHolder.getString(ResourceProviderHolder.current(), R.string.report_chooser, chooserArgs))
                  .addFlags(268435456));
         } catch (ActivityNotFoundException e1) {
            // Reached only when both the mailto intent and the chooser fail to find an activity.
            hf1.i(R.string.report_no_mail, new Object[]{"help@mail.example"}, context, 1);
         }
      }
   }

   /**
    * Returns eight built-in p63 options (id, sz swatch, label) in a fixed display order, then one
    * option per custom category with ids 10, 11, 12 and so on. These ids match categoryIndex, so
    * an index from categoryIndexFor identifies one of these options by id.
    */
   public static final ArrayList buildCategoryOptions(ArrayList customCategories, xt0 composer) {
      // The display order is bank 1, hospital 2, operator 3, subscription 6, cargo 7, insurance 8,
      // official 4, blocked 5. The ids are not in list order, so callers must match on id, not
      // position.
      p63[] options = new p63[8];
      Integer bankId = 1;
      long bankColor = uu.e(4281298875L);
      sz bankSwatch = new sz(bankColor);
      int index = 0;
      String bankLabel = a33.b(R.string.cat_bank, new Object[0], composer);
      options[0] = new p63(bankId, bankSwatch, bankLabel);
      Integer hospitalId = 2;
      long hospitalColor = uu.e(4279213450L);
      sz hospitalSwatch = new sz(hospitalColor);
      String hospitalLabel = a33.b(R.string.myfs_hospital, new Object[0], composer);
      options[1] = new p63(hospitalId, hospitalSwatch, hospitalLabel);
      Integer operatorId = 3;
      // Service-type colours come from vt.q with the ServiceType key, the same call SenderRow uses
      // for category label colours.
      long operatorColor = vt.q(ServiceType.OPERATOR.getKey(), composer);
      sz operatorSwatch = new sz(operatorColor);
      String operatorLabel = a33.b(R.string.myfs_operator, new Object[0], composer);
      options[2] = new p63(operatorId, operatorSwatch, operatorLabel);
      Integer subscriptionId = 6;
      long subscriptionColor = vt.q(ServiceType.SUBSCRIPTION.getKey(), composer);
      sz subscriptionSwatch = new sz(subscriptionColor);
      String subscriptionLabel = a33.b(R.string.myfs_subscription, new Object[0], composer);
      options[3] = new p63(subscriptionId, subscriptionSwatch, subscriptionLabel);
      Integer cargoId = 7;
      long cargoColor = vt.q(ServiceType.CARGO.getKey(), composer);
      sz cargoSwatch = new sz(cargoColor);
      String cargoLabel = a33.b(R.string.myfs_cargo, new Object[0], composer);
      options[4] = new p63(cargoId, cargoSwatch, cargoLabel);
      Integer insuranceId = 8;
      long insuranceColor = vt.q(ServiceType.INSURANCE.getKey(), composer);
      sz insuranceSwatch = new sz(insuranceColor);
      String insuranceLabel = a33.b(R.string.myfs_insurance, new Object[0], composer);
      options[5] = new p63(insuranceId, insuranceSwatch, insuranceLabel);
      Integer officialId = 4;
      long officialColor = uu.e(4292905472L);
      sz officialSwatch = new sz(officialColor);
      String officialLabel = a33.b(R.string.cat_official, new Object[0], composer);
      options[6] = new p63(officialId, officialSwatch, officialLabel);
      Integer blockedId = 5;
      // The blocked swatch uses field w of the c00.a scheme value, the same colour SenderRow shows
      // for blocked senders.
      long blockedColor = ((zz) composer.j(c00.a)).w;
      sz blockedSwatch = new sz(blockedColor);
      String blockedLabel = a33.b(R.string.myfs_blocked, new Object[0], composer);
      options[7] = new p63(blockedId, blockedSwatch, blockedLabel);
      List builtIn = ou.e0(options);
      int capacity = mz.A0(customCategories, 10);
      ArrayList custom = new ArrayList<>(capacity);
      int size = customCategories.size();
      int position = 0;
      // Indexed walk over customCategories. position drives the loop and index counts entries for
      // the id.
      while (position < size) {
         Object item = customCategories.get(position);
         position++;
         // next keeps the unshifted position so index can be restored after the +10 shift below.
         int next = index + 1;
         // index turns negative only through int overflow. In that case ou.r0() runs and throw
         // null raises a NullPointerException.
         if (index < 0) {
            ou.r0();
            throw null;
         }

         CategoryRequest category = (CategoryRequest) item;
         // Custom categories get ids starting at 10.
         index += 10;
         // Example: for the third custom category index is 2 before the shift, so categoryId is
         // 12. categoryIndex returns 12 for a key equal to that category's name.
         Integer categoryId = index;
         // Custom colours go through uu.d on the stored category.color; the built-ins use uu.e on
         // fixed constants.
         long color = uu.d(category.color);
         sz swatch = new sz(color);
         String name = category.name;
         custom.add(new p63(categoryId, swatch, name));
         // Restoring the counter keeps the +10 offset from piling up: positions 0, 1, 2 give 10,
         // 11, 12, not 10, 21, 32.
         index = next;
      }

      // Built-ins come first and custom options after them; lz.W0 receives the two lists in that
      // order.
      return lz.W0(builtIn, custom);
   }

   // Calls the block for each traversable ancestor whose key equals the given key; stops once it returns false.
   public static final void traverseAncestorsWithKey(id0 node, Object key, at0 block) {
      // Precondition: the r flag of the node's e must be set. Otherwise h01.b is called with the
      // unattached-node message.
      if (!((rk1) node).e.r) {
         h01.b("visitAncestors called on an unattached node");
      }

      // The walk starts at e.i, not at e, so the node's own entry is not offered to block. Further
      // steps follow the i links.
      rk1 current = ((rk1) node).e.i;
      // vt.X gives the e61 owner of the node. The outer loop climbs owners through u() until it
      // returns null.
      e61 layoutNode = vt.X(node);
      while (layoutNode != null) {
         // Bit 0x40000 is tested first on the owner's aggregate J.f.h, which skips owners with no
         // such node in their chain. It is then tested on each node's own g.
         if ((layoutNode.J.f.h & 0x40000) != 0) {
            for (; current != null; current = current.i) {
               if ((current.g & 0x40000) != 0) {
                  rk1 candidate = current;
                  mn1 pending = null;
                  // Handles one matching node. An x53 is tested against key, a jd0 is opened to
                  // its children, and pending holds any extra children still to examine.
                  while (candidate != null) {
                     boolean isTraversable = candidate instanceof x53;
                     boolean keepGoing = true;
                     if (isTraversable) {
                        x53 traversable = (x53) candidate;
                        // Matching uses key.equals(q()), so key must be non-null. Non-matching x53
                        // nodes leave keepGoing true.
                        if (key.equals(traversable.q())) {
                           keepGoing = (Boolean) block.i(traversable);
                        }

                        // A false result from block ends the whole traversal at once, including
                        // the remaining owners.
                        if (!keepGoing) {
                           return;
                        }
                     } else if ((candidate.g & 0x40000) != 0 && candidate instanceof jd0) {
                        rk1 child = ((jd0) candidate).t;
                        int count = 0;
                        for (; child != null; child = child.j) {
                           if ((child.g & 0x40000) != 0) {
                              // The first matching child becomes candidate directly. From the
                              // second on, the earlier candidate and the new child are both pushed
                              // onto pending, which is created with 16 slots on first need.
                              // Example: matching children A, B, C push A and B, then C, and leave
                              // candidate null.
                              if (++count == 1) {
                                 candidate = child;
                              } else {
                                 if (pending == null) {
                                    pending = new mn1(new rk1[16]);
                                 }

                                 if (candidate != null) {
                                    pending.b(candidate);
                                    candidate = null;
                                 }

                                 pending.b(child);
                              }
                           }
                        }

                        // With exactly one matching child the loop continues on it without using
                        // pending. Otherwise the next candidate comes from vt.Q(pending), and the
                        // inner loop ends once that is null.
                        if (count == 1) {
                           continue;
                        }
                     }

                     candidate = vt.Q(pending);
                  }
               }
            }
         }

         // When the owner's chain is used up, the walk moves to the parent owner and restarts from
         // that chain's e node.
         layoutNode = layoutNode.u();
         if (layoutNode != null) {
            tp1 chain = layoutNode.J;
            if (chain != null) {
               current = chain.e;
               continue;
            }
         }

         // Reached when there is no parent, which ends the loop. It is also reached when the
         // parent has no J chain; that parent is then skipped with current null and the climb
         // continues.
         current = null;
      }
   }

   // Calls the block for each ancestor with the same key and class as the node; stops once it returns false.
   public static final void traverseAncestors(x53 node, at0 block) {
      // Same climb as traverseAncestorsWithKey, starting at start.e.i. Only the match test
      // differs.
      rk1 start = (rk1) node;
      if (!start.e.r) {
         h01.b("visitAncestors called on an unattached node");
      }

      rk1 current = start.e.i;
      e61 layoutNode = vt.X(node);
      while (layoutNode != null) {
         if ((layoutNode.J.f.h & 0x40000) != 0) {
            for (; current != null; current = current.i) {
               if ((current.g & 0x40000) != 0) {
                  rk1 candidate = current;
                  mn1 pending = null;
                  while (candidate != null) {
                     boolean isTraversable = candidate instanceof x53;
                     boolean keepGoing = true;
                     if (isTraversable) {
                        x53 traversable = (x53) candidate;
                        // A node matches when y21.k agrees on both q() keys and the runtime
                        // classes are identical. Instances of a subclass of the node's class are
                        // not offered to block.
                        if (y21.k(node.q(), traversable.q()) && node.getClass() == traversable.getClass()) {
                           keepGoing = (Boolean) block.i(traversable);
                        }

                        // As in the keyed variant, block returning false stops the climb
                        // immediately.
                        if (!keepGoing) {
                           return;
                        }
                     } else if ((candidate.g & 0x40000) != 0 && candidate instanceof jd0) {
                        rk1 child = ((jd0) candidate).t;
                        int count = 0;
                        for (; child != null; child = child.j) {
                           if ((child.g & 0x40000) != 0) {
                              if (++count == 1) {
                                 candidate = child;
                              } else {
                                 if (pending == null) {
                                    pending = new mn1(new rk1[16]);
                                 }

                                 if (candidate != null) {
                                    pending.b(candidate);
                                    candidate = null;
                                 }

                                 pending.b(child);
                              }
                           }
                        }

                        if (count == 1) {
                           continue;
                        }
                     }

                     candidate = vt.Q(pending);
                  }
               }
            }
         }

         layoutNode = layoutNode.u();
         if (layoutNode != null) {
            tp1 chain = layoutNode.J;
            if (chain != null) {
               current = chain.e;
               continue;
            }
         }

         current = null;
      }
   }

   // Depth-first walk over descendants whose key matches; the block decides whether to continue, skip or cancel.
   public static final void traverseDescendantsWithKey(rk1 node, String key, at0 block) {
      // Same attachment precondition as the ancestor walks, reported with the visitSubtreeIf
      // message.
      if (!node.e.r) {
         h01.b("visitSubtreeIf called on an unattached node");
      }

      // branches is a stack, starting with 16 slots, of node runs still to visit.
      mn1 branches = new mn1(new rk1[16]);
      rk1 root = node.e;
      rk1 firstChild = root.j;
      // When e.j is null the root goes through vt.k, the same call later used to queue what lies
      // under a branch. Otherwise e.j is pushed directly as the first run to scan.
      if (firstChild == null) {
         vt.k(branches, root);
      } else {
         branches.b(firstChild);
      }

      outer: while (true) {
         int size = branches.g;
         // An empty stack ends the walk. The only other exit is CancelTraversal.
         if (size == 0) {
            return;
         }

         size--;
         // Pops the last entry (index size - 1), so the most recently queued run is visited first.
         rk1 branch = (rk1) branches.k(size);
         // h is tested as the aggregate for the whole run. Without bit 0x40000 the run is skipped,
         // and only vt.k queues what lies below it.
         if ((branch.h & 0x40000) != 0) {
            // The run is followed through j links and only while r is set, stopping at the first
            // node without r.
            for (rk1 sibling = branch; sibling != null && sibling.r; sibling = sibling.j) {
               if ((sibling.g & 0x40000) != 0) {
                  rk1 candidate = sibling;
                  mn1 pending = null;
                  while (candidate != null) {
                     if (candidate instanceof x53) {
                        x53 traversable = (x53) candidate;
                        w53 action;
                        // Non-matching x53 nodes count as ContinueTraversal, so block sees only
                        // nodes whose q() equals key.
                        if (key.equals(traversable.q())) {
                           action = (w53) block.i(traversable);
                        } else {
                           action = w53.ContinueTraversal;
                        }

                        // Cancel returns from the method, leaving everything still on branches
                        // unvisited.
                        if (action == w53.CancelTraversal) {
                           return;
                        }

                        // Skip jumps to the next popped entry. The vt.k call at the end of the
                        // loop is bypassed for this branch, and the rest of its current run is not
                        // examined either.
                        if (action == w53.SkipSubtreeAndContinueTraversal) {
                           continue outer;
                        }
                     } else if ((candidate.g & 0x40000) != 0 && candidate instanceof jd0) {
                        rk1 child = ((jd0) candidate).t;
                        int count = 0;
                        for (; child != null; child = child.j) {
                           if ((child.g & 0x40000) != 0) {
                              if (++count == 1) {
                                 candidate = child;
                              } else {
                                 if (pending == null) {
                                    pending = new mn1(new rk1[16]);
                                 }

                                 if (candidate != null) {
                                    pending.b(candidate);
                                    candidate = null;
                                 }

                                 pending.b(child);
                              }
                           }
                        }

                        if (count == 1) {
                           continue;
                        }
                     }

                     candidate = vt.Q(pending);
                  }
               }
            }
         }

         // Queues what lies below this branch through vt.k. This is reached only when no block
         // result skipped or cancelled.
         vt.k(branches, branch);
      }
   }

   // Depth-first walk over descendants with the same key and class as the node.
   public static final void traverseDescendants(x53 node, at0 block) {
      // Same stack-based walk as traverseDescendantsWithKey. Nodes match on y21.k of both q() keys
      // plus identical runtime class.
      rk1 start = (rk1) node;
      if (!start.e.r) {
         h01.b("visitSubtreeIf called on an unattached node");
      }

      mn1 branches = new mn1(new rk1[16]);
      rk1 root = start.e;
      rk1 firstChild = root.j;
      if (firstChild == null) {
         vt.k(branches, root);
      } else {
         branches.b(firstChild);
      }

      outer: while (true) {
         int size = branches.g;
         if (size == 0) {
            return;
         }

         size--;
         rk1 branch = (rk1) branches.k(size);
         if ((branch.h & 0x40000) != 0) {
            for (rk1 sibling = branch; sibling != null && sibling.r; sibling = sibling.j) {
               if ((sibling.g & 0x40000) != 0) {
                  rk1 candidate = sibling;
                  mn1 pending = null;
                  while (candidate != null) {
                     if (candidate instanceof x53) {
                        x53 traversable = (x53) candidate;
                        w53 action;
                        // Matching nodes must share both the q() key and the exact class of node;
                        // everything else counts as ContinueTraversal.
                        if (y21.k(node.q(), traversable.q()) && node.getClass() == traversable.getClass()) {
                           action = (w53) block.i(traversable);
                        } else {
                           action = w53.ContinueTraversal;
                        }

                        if (action == w53.CancelTraversal) {
                           return;
                        }

                        // SkipSubtreeAndContinueTraversal and CancelTraversal behave exactly as in
                        // the keyed variant.
                        if (action == w53.SkipSubtreeAndContinueTraversal) {
                           continue outer;
                        }
                     } else if ((candidate.g & 0x40000) != 0 && candidate instanceof jd0) {
                        rk1 child = ((jd0) candidate).t;
                        int count = 0;
                        for (; child != null; child = child.j) {
                           if ((child.g & 0x40000) != 0) {
                              if (++count == 1) {
                                 candidate = child;
                              } else {
                                 if (pending == null) {
                                    pending = new mn1(new rk1[16]);
                                 }

                                 if (candidate != null) {
                                    pending.b(candidate);
                                    candidate = null;
                                 }

                                 pending.b(child);
                              }
                           }
                        }

                        if (count == 1) {
                           continue;
                        }
                     }

                     candidate = vt.Q(pending);
                  }
               }
            }
         }

         vt.k(branches, branch);
      }
   }

   // Converts a value read as unsigned 64-bit to double.
   public static final double unsignedToDouble(long value) {
      // The top 53 bits (value >>> 11) convert to double exactly; they are scaled by 2048 (2^11)
      // and the low 11 bits are added, so no sign is applied. Example: -1L gives (2^53 - 1) * 2048
      // + 2047 = 2^64 - 1, which rounds to about 1.8446744073709552E19 instead of -1.0.
      return (value >>> 11) * 2048.0 + (value & 0x7ffL);
   }

   /**
    * Draws one clickable full-width conversation row. In card style the shape is q72.a(12.0F),
    * w63.o gets 1.0F, and the fill depends on the DarkThemeLocal flag. In flat style the shape is
    * y21.i0, w63.o gets 0.0F, the fill is sz.g, and a co0 modifier is added. The row content comes
    * from an rj block holding the conversation.
    */
   public static final void ConversationRow(EditorState conversation, ps0 onClick, xt0 composer, int changed) {
      composer.b0(-1698718171);
      // Bits 1-3 hold the conversation check (4 when composer.f is true, else 2) and bits 4-6 the
      // onClick check (32 or 16). Both are ORed with the caller's changed bits.
      int dirty = (composer.f(conversation) ? 4 : 2) | changed | (composer.h(onClick) ? 32 : 16);
      // The second argument to R is false only when both groups read unchanged and bit 0 is clear:
      // 2 | 16 = 18 equals dirty & 0x13. The else branch then calls U().
      if (composer.R(dirty & 1, (dirty & 0x13) != 18)) {
         yv1 preferences = ColorSchemeHolder.preferences;
         boolean cardStyle = ColorSchemeHolder.isCardStyle((Context) composer.j(e7.b));
         pk1 modifier = pk1.a;
         sk1 fillWidth = ml2.d(modifier, 1.0F);
         // onClick's group equals 32 only when composer.h(onClick) was true, and only that
         // rebuilds the nq handler.
         int clickChanged = (dirty & 0x70) != 32 ? 0 : 1;
         Object clickHandler = composer.O();
         if (clickChanged != 0 || clickHandler == w30.a) {
            clickHandler = new nq(onClick, (byte) 15);
            composer.j0(clickHandler);
         }

         sk1 clickable = lg1.u(fillWidth, false, null, null, (ps0) clickHandler, 15);
         clickable.getClass();
         // The co0 modifier is added only in flat style, after the click modifier.
         if (!cardStyle) {
            clickable = w63.s(clickable, new co0((byte) 24));
         }

         uj2 shape = cardStyle ? q72.a(12.0F) : y21.i0;
         long color;
         // Each branch opens its own a0 group and closes it with p(false), so both styles leave
         // the group structure balanced.
         if (cardStyle) {
            composer.a0(-380575156);
            color = uu.e(((Boolean) composer.j(DarkThemeLocal.local)).booleanValue() ? 4279771440L : 4294967295L);
            composer.p(false);
         } else {
            composer.a0(-380574544);
            composer.p(false);
            color = sz.g;
         }

         ge3.g(clickable, shape, w63.n(color, composer), w63.o(!cardStyle ? 0.0F : 1.0F, 62), null,
               gg1.a0(1466823667, new rj(conversation, (byte) 11), composer), composer, 196608, 16);
      } else {
         composer.U();
      }

      // The wf2 restart lambda captures the caller's changed value, not dirty, along with both
      // arguments.
      u32 restartScope = composer.t();
      if (restartScope != null) {
         restartScope.d = new wf2((byte) 6, changed, conversation, onClick);
      }
   }

   /**
    * Same structure as ConversationRow, but for a plain string. The full-width modifier first goes
    * through yf3.v with 12.0F, and a ce block holding the text fills the row.
    */
   public static final void TextRow(String text, ps0 onClick, xt0 composer, int changed) {
      composer.b0(68014364);
      // Group layout as in ConversationRow: bits 1-3 for text, bits 4-6 for onClick.
      int dirty = (composer.f(text) ? 4 : 2) | changed | (composer.h(onClick) ? 32 : 16);
      if (composer.R(dirty & 1, (dirty & 0x13) != 18)) {
         yv1 preferences = ColorSchemeHolder.preferences;
         boolean cardStyle = ColorSchemeHolder.isCardStyle((Context) composer.j(e7.b));
         pk1 modifier = pk1.a;
         sk1 padded = yf3.v(ml2.d(modifier, 1.0F), 12.0F, 0.0F, 2);
         int clickChanged = (dirty & 0x70) != 32 ? 0 : 1;
         Object clickHandler = composer.O();
         if (clickChanged != 0 || clickHandler == w30.a) {
            clickHandler = new nq(onClick, (byte) 17);
            composer.j0(clickHandler);
         }

         sk1 clickable = lg1.u(padded, false, null, null, (ps0) clickHandler, 15);
         clickable.getClass();
         if (!cardStyle) {
            clickable = w63.s(clickable, new co0((byte) 24));
         }

         uj2 shape = cardStyle ? q72.a(12.0F) : y21.i0;
         long color;
         if (cardStyle) {
            composer.a0(937309763);
            color = uu.e(((Boolean) composer.j(DarkThemeLocal.local)).booleanValue() ? 4279771440L : 4294967295L);
            composer.p(false);
         } else {
            composer.a0(937310375);
            composer.p(false);
            color = sz.g;
         }

         ge3.g(clickable, shape, w63.n(color, composer), w63.o(!cardStyle ? 0.0F : 1.0F, 62), null,
               gg1.a0(1937281678, new ce(text, (byte) 7), composer), composer, 196608, 16);
      } else {
         composer.U();
      }

      u32 restartScope = composer.t();
      if (restartScope != null) {
         restartScope.d = new wf2((byte) 7, changed, text, onClick);
      }
   }

   /**
    * Draws one sender line. It has an optional selection toggle, a text column with the display
    * name and a bh2 detail line, and, outside selection mode, two menu buttons. The category menu
    * and the actions menu each keep their own Boolean flag in a slot. Label and colour are chosen
    * by blocked state first, then detected category, then none.
    */
   public static final void SenderRow(SenderEntry entry, boolean blocked, boolean allowed, String selectedCategory,
         ArrayList customCategories, boolean selectionMode, boolean selected, ps0 onToggleSelected, ps0 onClick,
         ps0 onSecondaryAction, ps0 onPrimaryAction, ps0 onLongClick, ps0 onRemove, at0 onCategorySelected,
         xt0 composer, int changed) {
      gm center = p2.h;
      composer.b0(-1549672641);
      // Ten parameters share dirty in 3-bit groups from bit 1 upward: entry, blocked, allowed,
      // selectedCategory, customCategories, selectionMode, selected, onToggleSelected, onClick and
      // onSecondaryAction. Each adds its higher code (4, 32, 256, and so on) when its check
      // returns true.
      int dirty = changed | (composer.f(entry) ? 4 : 2) | (composer.g(blocked) ? 32 : 16) | (composer.g(allowed) ? 256 : 128)
            | (composer.f(selectedCategory) ? 2048 : 1024) | (composer.f(customCategories) ? 16384 : 8192)
            | (composer.g(selectionMode) ? 131072 : 65536) | (composer.g(selected) ? 1048576 : 524288)
            | (composer.h(onToggleSelected) ? 8388608 : 4194304) | (composer.h(onClick) ? 67108864 : 33554432)
            | (composer.h(onSecondaryAction) ? 536870912 : 268435456);
      // The rest go into dirty1: onPrimaryAction in bits 1-3, onLongClick in bits 4-6, a fixed
      // 0x180 in bits 7-9 where onRemove sits, and onCategorySelected in bits 10-12.
      int dirty1 = 0x180 | (composer.h(onPrimaryAction) ? 4 : 2) | (composer.h(onLongClick) ? 32 : 16)
            | (composer.h(onCategorySelected) ? 2048 : 1024);
      // 0x12492492 is the all-unchanged pattern for the ten groups in dirty, and 0x412 the pattern
      // for the three checked groups in dirty1. Bits 7-9 are outside the 0x413 mask, so they never
      // force the body on their own.
      if (composer.R(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 0x413) != 1042)) {
         Context context = (Context) composer.j(e7.b);
         Object categoryMenuRemembered = composer.O();
         zf empty = w30.a;
         // The two dropdown flags both start false and sit in consecutive slots; their creation
         // order must not change.
         if (categoryMenuRemembered == empty) {
            categoryMenuRemembered = ci2.C(Boolean.FALSE);
            composer.j0(categoryMenuRemembered);
         }

         kn1 categoryMenuExpanded = (kn1) categoryMenuRemembered;
         Object actionsMenuRemembered = composer.O();
         if (actionsMenuRemembered == empty) {
            actionsMenuRemembered = ci2.C(Boolean.FALSE);
            composer.j0(actionsMenuRemembered);
         }

         kn1 actionsMenuExpanded = (kn1) actionsMenuRemembered;
         String sender = entry.sender;
         // v32.C(sender) may return null. In that case the label stays null unless the sender is
         // blocked.
         SenderCategory category = v32.C(sender);
         // Categories in this set never show the warning. Any other detected category does, as
         // long as the sender is not blocked.
         Set neutralCategories = mg.I(new String[]{"USER_MARKED_SPAM", "SPAM_SHOPPING", "GAMBLING", "SCAMMER"});
         // Example: an unblocked sender detected as BANK gives true. One detected as SCAMMER, or
         // any blocked sender, gives false.
         boolean showWarning = !blocked && category != null && !neutralCategories.contains(category.key);
         long warningColor = uu.e(4281245263L);
         long blockedColor = ((zz) composer.j(c00.a)).w;
         String label;
         long labelColor;
         // Blocked takes priority over the detected category. Each branch opens its own a0 group
         // and closes it with p(false).
         if (blocked) {
            composer.a0(307293639);
            label = a33.b(R.string.myfs_blocked, new Object[0], composer);
            composer.p(false);
            labelColor = blockedColor;
         } else if (category != null) {
            String categoryKey = category.key;
            composer.a0(307382702);
            labelColor = vt.q(categoryKey, composer);
            // The label text comes from vt.s and its colour from vt.q, both taking the same
            // category key.
            label = vt.s(categoryKey);
            composer.p(false);
         } else {
            composer.a0(307482863);
            composer.p(false);
            // With no category the colour is sz.h and the label is null; both go to bh2 as they
            // are.
            labelColor = sz.h;
            label = null;
         }

         pk1 modifier = pk1.a;
         sk1 rowModifier = yf3.v(ml2.d(modifier, 1.0F), 0.0F, 4.0F, 1);
         fm verticalCenter = p2.r;
         u72 rowPolicy = t72.a(y21.a, verticalCenter, composer, 48);
         int compositeKey = Long.hashCode(composer.T);
         sx1 localMap = composer.l();
         sk1 materialized = uu.I(composer, rowModifier);
         q30.c.getClass();
         // Emits the row node: d0, then k(factory) when composer.S is set or m0 otherwise, then
         // the policy, local map, composite key and modifier through a62.C with the p2 setters.
         // The column and both boxes below repeat this exact order.
         composer.d0();
         boolean inserting = composer.S;
         fw0 factory = e61.W;
         if (inserting) {
            composer.k(factory);
         } else {
            composer.m0();
         }

         p30 setPolicy = p2.G;
         a62.C(setPolicy, composer, rowPolicy);
         p30 setLocalMap = p2.F;
         a62.C(setLocalMap, composer, localMap);
         Integer keyBoxed = compositeKey;
         p30 setKey = p2.H;
         a62.C(setKey, composer, keyBoxed);
         a62.y(composer);
         p30 setModifier = p2.E;
         a62.C(setModifier, composer, materialized);
         if (selectionMode) {
            composer.a0(871164833);
            // onToggleSelected occupies bits 22-24 (mask 0x1c00000), and 8388608 is its changed
            // code.
            int toggleChanged = (dirty & 0x1c00000) == 8388608 ? 1 : 0;
            Object onCheckedChange = composer.O();
            if (toggleChanged != 0 || onCheckedChange == empty) {
               onCheckedChange = new wd(onToggleSelected, (byte) 15);
               composer.j0(onCheckedChange);
            }

            // dirty >> 18 & 0xe moves selected's group from bits 19-21 into bits 1-3, the slot for
            // hv.f's first parameter. Example: a changed selected contributes 1048576, which
            // becomes 4.
            hv.f(selected, (at0) onCheckedChange, null, false, null, composer, dirty >> 18 & 0xe, 60);
         } else {
            composer.a0(1236365631);
         }

         composer.p(false);
         u61 weight = new u61(1.0F, true);
         // The nx long-click handler depends on selectionMode (bits 16-18, code 131072),
         // onToggleSelected, and onLongClick (dirty1 bits 4-6, code 32). It is rebuilt when any of
         // those checks was true.
         int longClickChanged = ((dirty & 0x70000) == 131072 ? 1 : 0) | ((dirty & 0x1c00000) == 8388608 ? 1 : 0)
               | ((dirty1 & 0x70) == 32 ? 1 : 0);
         Object onRowLongClick = composer.O();
         if (longClickChanged != 0 || onRowLongClick == empty) {
            onRowLongClick = new nx(selectionMode, onToggleSelected, onLongClick, (byte) 4);
            composer.j0(onRowLongClick);
         }

         // lg1.v attaches onClick and the nx long click to the u61(1.0F, true) weight. yf3.x then
         // receives 8.0F as its third value.
         sk1 textModifier = yf3.x(lg1.v(weight, onClick, null, (ps0) onRowLongClick, 239), 0.0F, 0.0F, 8.0F, 0.0F, 11);
         l00 columnPolicy = j00.a(y21.c, p2.t, composer, 0);
         int columnKey = Long.hashCode(composer.T);
         sx1 columnLocalMap = composer.l();
         sk1 columnModifier = uu.I(composer, textModifier);
         composer.d0();
         if (composer.S) {
            composer.k(factory);
         } else {
            composer.m0();
         }

         a62.C(setPolicy, composer, columnPolicy);
         a62.C(setLocalMap, composer, columnLocalMap);
         st1.s(columnKey, composer, setKey, composer);
         a62.C(setModifier, composer, columnModifier);
         // gg1.b0 may resolve a display name for the sender. When it returns null, the raw sender
         // string is shown instead.
         String displayName = gg1.b0(sender, composer, 0);
         x13.b(displayName != null ? displayName : sender, null, 0L, 0L, null, 0L, null, null, 0L, 2, false, 1, 0, null,
               ((l73) composer.j(n73.a)).k, composer, 0, 24960, 110590);
         // The second line is the bh2 block built from entry, label, labelColor and context.
         hw.o(null, null, new bg(2.0F, new wf((byte) 0)), verticalCenter, 0, 0,
               gg1.a0(-160958274, new bh2(entry, label, labelColor, context), composer), composer, 1576320, 51);
         composer.p(true);
         // Both menu boxes exist only outside selection mode. In selection mode each branch still
         // opens and closes an empty a0 group.
         if (!selectionMode) {
            composer.a0(871273549);
            sg1 boxPolicy = po.c(center, false);
            int boxKey = Long.hashCode(composer.T);
            sx1 boxLocalMap = composer.l();
            sk1 boxModifier = uu.I(composer, modifier);
            composer.d0();
            if (composer.S) {
               composer.k(factory);
            } else {
               composer.m0();
            }

            a62.C(setPolicy, composer, boxPolicy);
            a62.C(setLocalMap, composer, boxLocalMap);
            st1.s(boxKey, composer, setKey, composer);
            a62.C(setModifier, composer, boxModifier);
            Object openMenu = composer.O();
            // The open and close lambdas touch only categoryMenuExpanded, so they are created once
            // with no change check.
            if (openMenu == empty) {
               openMenu = new x92(categoryMenuExpanded, (byte) 16);
               composer.j0(openMenu);
            }

            // The category button gets !blocked as its third argument, while the actions button
            // further down gets false. dh2 receives showWarning, warningColor and blocked.
            i72.d((ps0) openMenu, null, !blocked, null, null, gg1.a0(-2254439, new dh2(showWarning, warningColor, blocked), composer),
                  composer, 1572870, 58);
            boolean expanded = (Boolean) categoryMenuExpanded.getValue();
            Object closeMenu = composer.O();
            if (closeMenu == empty) {
               closeMenu = new x92(categoryMenuExpanded, (byte) 17);
               composer.j0(closeMenu);
            }

            // The w92 menu content receives selectedCategory, entry, customCategories,
            // onCategorySelected and context, plus categoryMenuExpanded.
            q32.f(expanded, (ps0) closeMenu, null, 0L,
                  gg1.a0(-1804855729, new w92(selectedCategory, entry, customCategories, onCategorySelected, context, categoryMenuExpanded), composer),
                  composer, 24624);
            composer.p(true);
            composer.p(false);
         } else {
            composer.a0(1244513919);
            composer.p(false);
         }

         if (!selectionMode) {
            composer.a0(871435024);
            sg1 boxPolicy = po.c(center, false);
            int boxKey = Long.hashCode(composer.T);
            sx1 boxLocalMap = composer.l();
            sk1 boxModifier = uu.I(composer, modifier);
            composer.d0();
            if (composer.S) {
               composer.k(factory);
            } else {
               composer.m0();
            }

            a62.C(setPolicy, composer, boxPolicy);
            a62.C(setLocalMap, composer, boxLocalMap);
            st1.s(boxKey, composer, setKey, composer);
            a62.C(setModifier, composer, boxModifier);
            Object openMenu = composer.O();
            if (openMenu == empty) {
               openMenu = new x92(actionsMenuExpanded, (byte) 18);
               composer.j0(openMenu);
            }

            i72.d((ps0) openMenu, null, false, null, null, gg1.a0(-1003310310, new eh2(blockedColor, blocked), composer), composer,
                  1572870, 62);
            boolean expanded = (Boolean) actionsMenuExpanded.getValue();
            Object closeMenu = composer.O();
            if (closeMenu == empty) {
               closeMenu = new x92(actionsMenuExpanded, (byte) 19);
               composer.j0(closeMenu);
            }

            // The zg2 actions content receives blocked, allowed, onPrimaryAction and
            // onSecondaryAction, plus actionsMenuExpanded.
            q32.f(expanded, (ps0) closeMenu, null, 0L,
                  gg1.a0(1489055696, new zg2(blocked, onPrimaryAction, allowed, onSecondaryAction, actionsMenuExpanded), composer),
                  composer, 24624);
            composer.p(true);
            composer.p(false);
         } else {
            composer.a0(1246047551);
            composer.p(false);
         }

         // This p(true) pairs with the row's d0. The column and each box close their own nodes
         // with their own p(true).
         composer.p(true);
      } else {
         composer.U();
      }

      // ah2 captures all fourteen arguments and the caller's changed value for the restart.
      u32 restartScope = composer.t();
      if (restartScope != null) {
         restartScope.d = new ah2(entry, blocked, allowed, selectedCategory, customCategories, selectionMode, selected,
               onToggleSelected, onClick, onSecondaryAction, onPrimaryAction, onLongClick, onRemove, onCategorySelected, changed);
      }
   }

   /**
    * A full-width iv2.a indicator with 2.0F and rf3.D0. R receives changed != 0 as its second
    * argument, so when changed is 0 only R's own decision can run the body.
    */
   public static final void LoadingIndicator(int changed, xt0 composer) {
      composer.b0(-1924773905);
      if (composer.R(changed & 1, changed != 0)) {
         iv2.a(ml2.d(pk1.a, 1.0F), null, 0L, 0L, 2.0F, 0.0F, null, rf3.D0, composer, 12607494, 110);
      } else {
         composer.U();
      }

      u32 restartScope = composer.t();
      if (restartScope != null) {
         restartScope.d = new i92(changed, (byte) 25);
      }
   }

   /**
    * Shows the bulk category dialog for a selection. Two counts come from o70 blocks (byte 1 and
    * byte 2) built from loader and selection. Two flags start false for rules and true for custom
    * entries. u7 receives onApply, count and both flags.
    */
   public static final void BulkCategoryDialog(Set selection, int count, ListLoader loader, ps0 onDismiss, et0 onApply,
         xt0 composer, int changed) {
      Integer initial = 0;
      composer.b0(-60322724);
      int dirty;
      // Each group is checked only when the caller left it at 0. Bit 3 (value 8) of changed
      // selects composer.h instead of composer.f for selection, and bit 9 (0x200) does the same
      // for loader.
      if ((changed & 6) == 0) {
         dirty = (((changed & 8) == 0 ? composer.f(selection) : composer.h(selection)) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 0x30) == 0) {
         dirty |= composer.d(count) ? 32 : 16;
      }

      if ((changed & 0x180) == 0) {
         dirty |= ((changed & 0x200) == 0 ? composer.f(loader) : composer.h(loader)) ? 256 : 128;
      }

      if ((changed & 0xc00) == 0) {
         dirty |= composer.h(onDismiss) ? 2048 : 1024;
      }

      int dirtyAll = (changed & 0x6000) == 0 ? dirty | (composer.h(onApply) ? 16384 : 8192) : dirty;
      // 0x2492 (9362) is the unchanged pattern for all five groups.
      if (composer.R(dirtyAll & 1, (dirtyAll & 0x2493) != 9362)) {
         int loaderBits = dirtyAll & 0x380;
         // loaderChanged is 1 when loader's group holds 256, or when bit 0x200 asks for composer.h
         // and h now returns true.
         int loaderChanged = loaderBits != 256 && ((dirtyAll & 0x200) == 0 || !composer.h(loader)) ? 0 : 1;
         int selectionBits = dirtyAll & 0xe;
         // The o70 block is rebuilt when either loader or selection reads as changed.
         int rulesKeyChanged = loaderChanged
               | (selectionBits != 4 && ((dirtyAll & 8) == 0 || !composer.h(selection)) ? 0 : 1);
         Object rulesProducer = composer.O();
         zf empty = w30.a;
         if (rulesKeyChanged != 0 || rulesProducer == empty) {
            rulesProducer = new o70((byte) 1, null, loader, selection);
            composer.j0(rulesProducer);
         }

         et0 rulesCountProducer = (et0) rulesProducer;
         // Moves selection's group from bits 1-3 into bits 4-6, the key slot in
         // rememberProducedState, and ORs in 6 for the first slot.
         int producedChanged = dirtyAll << 3 & 0x70 | 6;
         // Both counts start at 0 and pass selection as the key to ge3.s, so a new selection gives
         // both producers a new key.
         kn1 rulesCount = rememberProducedState(initial, selection, rulesCountProducer, composer, producedChanged);
         int loaderChanged2 = loaderBits != 256 && ((dirtyAll & 0x200) == 0 || !composer.h(loader)) ? 0 : 1;
         int customKeyChanged = (selectionBits != 4 && ((dirtyAll & 8) == 0 || !composer.h(selection)) ? 0 : 1) | loaderChanged2;
         Object customProducer = composer.O();
         if (customKeyChanged != 0 || customProducer == empty) {
            customProducer = new o70((byte) 2, null, loader, selection);
            composer.j0(customProducer);
         }

         kn1 customCount = rememberProducedState(initial, selection, (et0) customProducer, composer, producedChanged);
         Object includeRulesRemembered = composer.O();
         if (includeRulesRemembered == empty) {
            // These two flags are created once and are not tied to selection. Only a fresh slot
            // resets them.
            includeRulesRemembered = ci2.C(Boolean.FALSE);
            composer.j0(includeRulesRemembered);
         }

         kn1 includeRules = (kn1) includeRulesRemembered;
         Object includeCustomRemembered = composer.O();
         if (includeCustomRemembered == empty) {
            includeCustomRemembered = ci2.C(Boolean.TRUE);
            composer.j0(includeCustomRemembered);
         }

         kn1 includeCustom = (kn1) includeCustomRemembered;
         // m32.c receives onDismiss, the u7 block, an ff1 block built from onDismiss, rf3.w0, and
         // the aw block holding selection, count, both counts and both flags. dirtyAll >> 9 & 0xe
         // moves onDismiss's group from bits 10-12 to bits 1-3.
         m32.c(onDismiss, gg1.a0(-230672620, new u7(onApply, count, includeRules, includeCustom), composer), null,
               gg1.a0(-1553851566, new ff1(onDismiss, (byte) 21), composer), rf3.w0,
               gg1.a0(756347311, new aw(selection, count, rulesCount, customCount, includeRules, includeCustom), composer), null,
               0L, 0L, 0L, 0L, null, composer, dirtyAll >> 9 & 0xe | 0x1b0c30, 16276);
      } else {
         composer.U();
      }

      u32 restartScope = composer.t();
      if (restartScope != null) {
         restartScope.d = new lh2(selection, count, loader, onDismiss, onApply, changed);
      }
   }

   /**
    * Top-level sender screen. The cg2 block loads senders whenever the refresh value, rule count
    * or list revision changes. The result is sorted in one of three modes and given to the jh2
    * content block, while the ih2 block gets selection, search, sort and menu state.
    * Bulk-category, add and pending-sender dialogs are emitted after ci2.a when their flags are
    * set.
    */
   public static final void SendersScreen(ListLoader loader, ps0 onBack, ps0 onOpenLists, at0 onOpenSender,
         at0 onOpenCategory, xt0 composer, int changed) {
      zf empty = w30.a;
      loader.getClass();
      onBack.getClass();
      composer.b0(-1032511955);
      int dirty0 = changed | (composer.h(loader) ? 4 : 2);
      // onBack's group is checked only when the caller left bits 4-6 at 0. The other callbacks are
      // always checked with composer.h.
      int dirty = ((changed & 0x30) == 0 ? dirty0 | (composer.h(onBack) ? 32 : 16) : dirty0) | (composer.h(onOpenLists) ? 256 : 128)
            | (composer.h(onOpenSender) ? 2048 : 1024) | (composer.h(onOpenCategory) ? 16384 : 8192);
      if (composer.R(dirty & 1, (dirty & 0x2493) != 9362)) {
         si0 localContext = e7.b;
         Context context = (Context) composer.j(localContext);
         Object snapshotRemembered = composer.O();
         if (snapshotRemembered == empty) {
            // Both snapshot and senders are seeded once from the static
            // SenderSnapshotHolder.snapshot. A null snapshot gives a null list, and later a null
            // sorted list.
            snapshotRemembered = ci2.C(SenderSnapshotHolder.snapshot);
            composer.j0(snapshotRemembered);
         }

         kn1 snapshot = (kn1) snapshotRemembered;
         Object sendersRemembered = composer.O();
         if (sendersRemembered == empty) {
            SenderSnapshot initialSnapshot = SenderSnapshotHolder.snapshot;
            sendersRemembered = ci2.C(initialSnapshot != null ? initialSnapshot.senders : null);
            composer.j0(sendersRemembered);
         }

         et2 senders = (kn1) sendersRemembered;
         Object refreshRemembered = composer.O();
         // When the slot is empty, hf1.e(0, composer) creates the counter; otherwise the stored
         // vv1 is reused. Its value keys the load effect, the category cache and the sort.
         vv1 refreshCounter = (vv1) (refreshRemembered == empty ? hf1.e(0, composer) : refreshRemembered);
         kn1 rules = e52.g(loader.rules, composer);
         Object pendingRemembered = composer.O();
         if (pendingRemembered == empty) {
            pendingRemembered = ci2.C(null);
            composer.j0(pendingRemembered);
         }

         kn1 pendingSender = (kn1) pendingRemembered;
         Context entryContext = (Context) composer.j(localContext);
         Object scopeRemembered = composer.O();
         if (scopeRemembered == empty) {
            scopeRemembered = ge3.R(composer);
            composer.j0(scopeRemembered);
         }

         r90 coroutineScope = (r90) scopeRemembered;
         Object holderRemembered = composer.O();
         if (holderRemembered == empty) {
            // SenderEntryHolder is built once with the first context and scope. Its launcher field
            // is reassigned from x21.h on every pass.
            holderRemembered = new SenderEntryHolder(entryContext, coroutineScope);
            composer.j0(holderRemembered);
         }

         SenderEntryHolder entryHolder = (SenderEntryHolder) holderRemembered;
         u2 contract = new u2((byte) 4);
         boolean holderChanged = composer.h(entryHolder);
         Object launcherCallback = composer.O();
         if (holderChanged || launcherCallback == empty) {
            launcherCallback = new kz0(entryHolder, (byte) 27);
            composer.j0(launcherCallback);
         }

         entryHolder.launcher = x21.h(contract, (at0) launcherCallback, composer, 0);
         Object menuRemembered = composer.O();
         if (menuRemembered == empty) {
            menuRemembered = ci2.C(Boolean.FALSE);
            composer.j0(menuRemembered);
         }

         kn1 menuExpanded = (kn1) menuRemembered;
         Object addDialogRemembered = composer.O();
         if (addDialogRemembered == empty) {
            addDialogRemembered = ci2.C(Boolean.FALSE);
            composer.j0(addDialogRemembered);
         }

         kn1 addDialogVisible = (kn1) addDialogRemembered;
         Object addTextRemembered = composer.O();
         if (addTextRemembered == empty) {
            addTextRemembered = ci2.C("");
            composer.j0(addTextRemembered);
         }

         kn1 addDialogText = (kn1) addTextRemembered;
         // The global ListVersions revision is read on every pass. It serves both as a load key
         // and as a cache key.
         int revision = ListVersions.revision.h();
         Integer refreshKey = refreshCounter.h();
         Integer rulesCount = ((List) rules.getValue()).size();
         Integer revisionKey = revision;
         boolean contextChanged = composer.h(context);
         Object loadEffect = composer.O();
         if (contextChanged || loadEffect == empty) {
            loadEffect = new cg2(context, snapshot, senders, null, (byte) 2);
            composer.j0(loadEffect);
         }

         // ge3.t receives three keys (refresh value, rule count, revision) and the cg2 block,
         // which is rebuilt only when context changes.
         ge3.t(refreshKey, rulesCount, revisionKey, (et0) loadEffect, composer);
         Object selectionRemembered = composer.O();
         if (selectionRemembered == empty) {
            selectionRemembered = ci2.C(jk0.e);
            composer.j0(selectionRemembered);
         }

         kn1 selectedSenders = (kn1) selectionRemembered;
         Object selectAllRemembered = composer.O();
         if (selectAllRemembered == empty) {
            selectAllRemembered = ci2.C(Boolean.FALSE);
            composer.j0(selectAllRemembered);
         }

         kn1 selectAll = (kn1) selectAllRemembered;
         boolean selectionMode;
         // Selection mode is on while the set is non-empty or the select-all flag is set; either
         // one is enough.
         if (((Collection) (Set) selectedSenders.getValue()).isEmpty() && !(Boolean) selectAll.getValue()) {
            selectionMode = false;
         } else {
            selectionMode = true;
         }

         Object bulkDialogRemembered = composer.O();
         if (bulkDialogRemembered == empty) {
            bulkDialogRemembered = ci2.C(Boolean.FALSE);
            composer.j0(bulkDialogRemembered);
         }

         kn1 bulkDialogVisible = (kn1) bulkDialogRemembered;
         Object bulkChangeRemembered = composer.O();
         if (bulkChangeRemembered == empty) {
            bulkChangeRemembered = ci2.C(ek0.e);
            composer.j0(bulkChangeRemembered);
         }

         kn1 lastBulkChange = (kn1) bulkChangeRemembered;
         Object clearSelection = composer.O();
         if (clearSelection == empty) {
            clearSelection = new hh2(selectedSenders, selectAll, (byte) 0);
            composer.j0(clearSelection);
         }

         // mb0.a gets selectionMode and an hh2 block built from both selectedSenders and
         // selectAll.
         mb0.a(selectionMode, (ps0) clearSelection, composer, 48);
         Object[] sortInputs = new Object[0];
         Object sortInit = composer.O();
         if (sortInit == empty) {
            sortInit = new we2((byte) 4);
            composer.j0(sortInit);
         }

         // sortMode, categoryVersion, searchQuery and searchVisible all come from e52.z with no
         // inputs. Each is initialised by a we2 block with a different byte.
         vv1 sortMode = (vv1) e52.z(sortInputs, (ps0) sortInit, composer, 48);
         Object filterMenuRemembered = composer.O();
         if (filterMenuRemembered == empty) {
            filterMenuRemembered = ci2.C(Boolean.FALSE);
            composer.j0(filterMenuRemembered);
         }

         kn1 filterMenuExpanded = (kn1) filterMenuRemembered;
         Object[] versionInputs = new Object[0];
         Object versionInit = composer.O();
         if (versionInit == empty) {
            versionInit = new we2((byte) 5);
            composer.j0(versionInit);
         }

         vv1 categoryVersion = (vv1) e52.z(versionInputs, (ps0) versionInit, composer, 48);
         zb2 scrollState = yf3.E(0, 1, composer);
         Object[] queryInputs = new Object[0];
         Object queryInit = composer.O();
         if (queryInit == empty) {
            queryInit = new we2((byte) 6);
            composer.j0(queryInit);
         }

         kn1 searchQuery = (kn1) e52.z(queryInputs, (ps0) queryInit, composer, 48);
         Object[] searchInputs = new Object[0];
         Object searchInit = composer.O();
         if (searchInit == empty) {
            searchInit = new we2((byte) 7);
            composer.j0(searchInit);
         }

         kn1 searchVisible = (kn1) e52.z(searchInputs, (ps0) searchInit, composer, 48);
         SenderFilters filters = SenderFilters.INSTANCE;
         ArrayList customCategories = SenderFilters.customCategories();
         Integer categoryCount = customCategories.size();
         // The f60 block is rebuilt when categoryVersion or the custom list changes. ge3.s is
         // keyed by the custom category count.
         boolean categoriesChanged = composer.f(categoryVersion) | composer.h(customCategories);
         Object categoriesEffect = composer.O();
         if (categoriesChanged || categoriesEffect == empty) {
            categoriesEffect = new f60(customCategories, categoryVersion, null, (byte) 6);
            composer.j0(categoriesEffect);
         }

         ge3.s((et0) categoriesEffect, composer, categoryCount);
         List senderList = (List) senders.getValue();
         int refreshValue = refreshCounter.h();
         List ruleList = (List) rules.getValue();
         int categoryTotal = customCategories.size();
         // The cache is replaced by an empty HashMap when the sender list, refresh value, rules,
         // revision or custom category count changes. Indices computed under older inputs are
         // dropped with it.
         boolean cacheStale = composer.f(senderList) | composer.d(refreshValue) | composer.f(ruleList) | composer.d(revision)
               | composer.d(categoryTotal);
         Object cacheRemembered = composer.O();
         if (cacheStale || cacheRemembered == empty) {
            cacheRemembered = new HashMap<>();
            composer.j0(cacheRemembered);
         }

         // Category index per sender, cached while sorting.
         HashMap categoryCache = (HashMap) cacheRemembered;
         List sortSenders = (List) senders.getValue();
         int sortValue = sortMode.h();
         int sortRefresh = refreshCounter.h();
         List sortRules = (List) rules.getValue();
         // The sorted list is keyed on senders, sortMode, refresh value and rules. Revision and
         // custom categories affect only the cache.
         boolean sortChanged = composer.f(sortSenders) | composer.d(sortValue) | composer.d(sortRefresh) | composer.f(sortRules);
         Object sortedRemembered = composer.O();
         if (sortChanged || sortedRemembered == empty) {
            List unsorted = (List) senders.getValue();
            List sortedList;
            if (unsorted != null) {
               int mode = sortMode.h();
               // Mode 1 sorts with the b80 comparator. Mode 2 sorts by category index through nh2
               // and the cache. Any other mode orders by the snapshot's orderedSenders through pf.
               if (mode != 1) {
                  if (mode != 2) {
                     SenderSnapshot current = (SenderSnapshot) snapshot.getValue();
                     HashSet ordered = current != null ? current.orderedSenders : null;
                     // The inner pf (byte 8) is built from orderedSenders, which is null when no
                     // snapshot exists. It is then wrapped in a second pf (byte 10).
                     pf orderComparator = new pf(ordered, (byte) 8);
                     sortedList = lz.a1(unsorted, new pf(orderComparator, (byte) 10));
                  } else {
                     nh2 categoryComparator = new nh2(categoryCache, snapshot, customCategories, rules);
                     sortedList = lz.a1(unsorted, new pf(categoryComparator, (byte) 9));
                  }
               } else {
                  // This getClass() is only a null check on CASE_INSENSITIVE_ORDER; the comparator
                  // actually passed is b80.
                  String.CASE_INSENSITIVE_ORDER.getClass();
                  sortedList = lz.a1(unsorted, new b80((byte) 15));
               }
            } else {
               sortedList = null;
            }

            // The result is stored in the slot even when it is null, so a null senders value stays
            // null here.
            composer.j0(sortedList);
            sortedRemembered = sortedList;
         }

         List sortedSenders = (List) sortedRemembered;
         // ci2.a receives the ih2 block, rf3.m0, and the jh2 block. jh2 holds the sorted list,
         // callbacks, cache, rules, loader and scroll state.
         ci2.a(null,
               gg1.a0(906698985,
                     new ih2(selectionMode, searchVisible, selectedSenders, searchQuery, onBack, selectAll, lastBulkChange,
                           bulkDialogVisible, filterMenuExpanded, sortMode, menuExpanded, entryHolder, addDialogText,
                           addDialogVisible), composer), rf3.m0, null, null, 0, 0L, 0L, null,
               gg1.a0(-1030505282,
                     new jh2(sortedSenders, onOpenCategory, onOpenSender, sortMode, categoryCache, customCategories, rules,
                           selectionMode, loader, context, onOpenLists, scrollState, categoryVersion, searchVisible, snapshot,
                           lastBulkChange, selectedSenders, pendingSender, refreshCounter), composer), composer, 805306800, 505);
         // entryHolder.Content runs after ci2.a on every pass, with 8 as its argument.
         entryHolder.Content(8, composer);
         // The bulk dialog needs both its flag and a non-empty selection. A flag left set after
         // the selection is emptied shows nothing.
         if ((Boolean) bulkDialogVisible.getValue() && !((Collection) (Set) selectedSenders.getValue()).isEmpty()) {
            composer.a0(1022189852);
            Iterable selection = (Iterable) (Set) selectedSenders.getValue();
            ArrayList ruleSenders = new ArrayList<>();
            for (Object item : selection) {
               // ruleSenders keeps the selected senders that findSenderRule matches in the current
               // rules list.
               if (findSenderRule(rules, (String) item) != null) {
                  ruleSenders.add(item);
               }
            }

            Iterable selectionAgain = (Iterable) (Set) selectedSenders.getValue();
            ArrayList customSenders = new ArrayList<>();
            for (Object item : selectionAgain) {
               String address = (String) item;
               CustomSenderIndex index = CustomSenderIndex.INSTANCE;
               // customSenders keeps the selected senders that CustomSenderIndex.find resolves. A
               // sender can appear in both lists.
               if (CustomSenderIndex.find(address) != null) {
                  customSenders.add(item);
               }
            }

            // affectedCount is the size of lz.f1(lz.h1(...)) over the two lists combined by lz.W0.
            // It is passed to the dialog as count.
            int affectedCount = lz.f1(lz.h1(lz.W0(ruleSenders, customSenders))).size();
            Set currentSelection = (Set) selectedSenders.getValue();
            Object dismissRemembered = composer.O();
            if (dismissRemembered == empty) {
               dismissRemembered = new x92(bulkDialogVisible, (byte) 22);
               composer.j0(dismissRemembered);
            }

            ps0 onDismissBulk = (ps0) dismissRemembered;
            // The kh1 apply block is rebuilt when either list, rules or loader changes. loader's
            // group is read from dirty bits 1-3 with code 4.
            boolean applyChanged = composer.h(ruleSenders) | composer.f(rules)
                  | ((dirty & 0xe) == 4 || composer.h(loader)) | composer.h(customSenders);
            Object applyRemembered = composer.O();
            if (applyChanged || applyRemembered == empty) {
               kh1 apply = new kh1(ruleSenders, customSenders, loader, selectedSenders, bulkDialogVisible, selectAll, rules,
                     refreshCounter);
               composer.j0(apply);
               applyRemembered = apply;
            }

            // dirty << 6 & 0x380 moves loader's group into bits 7-9, and 0xe00 sets bits 9-11.
            // Because (changed & 0x180) and (changed & 0xc00) are then nonzero, the dialog skips
            // its own checks for loader and onDismiss.
            BulkCategoryDialog(currentSelection, affectedCount, loader, onDismissBulk, (et0) applyRemembered, composer,
                  0xe00 | dirty << 6 & 0x380);
            composer.p(false);
         } else {
            composer.a0(1023474709);
            composer.p(false);
         }

         // The add dialog's mi1 block receives the typed text, pendingSender and the visible flag.
         // y50 blocks receive the flag and the text.
         if ((Boolean) addDialogVisible.getValue()) {
            composer.a0(1023540553);
            Object dismissAdd = composer.O();
            if (dismissAdd == empty) {
               dismissAdd = new x92(addDialogVisible, (byte) 20);
               composer.j0(dismissAdd);
            }

            m32.c((ps0) dismissAdd, gg1.a0(682117475, new mi1(addDialogText, pendingSender, addDialogVisible, (byte) 29), composer),
                  null, gg1.a0(1349499365, new y50(addDialogVisible, (byte) 16), composer), rf3.p0,
                  gg1.a0(203088552, new y50(addDialogText, (byte) 17), composer), null, 0L, 0L, 0L, 0L, null, composer, 1772598,
                  16276);
            composer.p(false);
         } else {
            composer.a0(1024874421);
            composer.p(false);
         }

         // A non-null pendingSender shows a third dialog, built from fh2 with loader and the
         // pending value. Its x92 dismiss block targets pendingSender.
         String pending = (String) pendingSender.getValue();
         if (pending == null) {
            composer.a0(1024916022);
            composer.p(false);
         } else {
            composer.a0(1024916023);
            Object dismissPending = composer.O();
            if (dismissPending == empty) {
               dismissPending = new x92(pendingSender, (byte) 21);
               composer.j0(dismissPending);
            }

            m32.c((ps0) dismissPending, gg1.a0(774042019, new fh2(loader, pending, pendingSender, (byte) 0), composer), null,
                  gg1.a0(987659105, new y50(pendingSender, (byte) 18), composer), rf3.t0,
                  gg1.a0(-839398914, new f(pending, (byte) 18), composer), null, 0L, 0L, 0L, 0L, null, composer, 1772598,
                  16276);
            composer.p(false);
         }
      } else {
         composer.U();
      }

      u32 restartScope = composer.t();
      if (restartScope != null) {
         restartScope.d = new gh2(loader, onBack, onOpenLists, onOpenSender, onOpenCategory, changed);
      }
   }

   /**
    * Returns a sender's category index for sorting and caches it per sender. Blocked gives 5. An
    * explicit override gives its categoryIndex, or 0 when the override is null. With no override,
    * a sender with no SENDER rule that SenderChecks.isExempt rejects gets its detected index or 0.
    * A sender with a rule, or an exempt one, keeps 5.
    */
   public static final int categoryIndexFor(HashMap cache, kn1 snapshot, List customCategories, et2 rules, String sender) {
      Object cached = cache.get(sender);
      // Only an absent entry triggers computation. Stored values are boxed ints, never null, so
      // each result is reused until the map is replaced.
      if (cached == null) {
         SenderSnapshot current = (SenderSnapshot) snapshot.getValue();
         int index = 5;
         if (current == null || !current.blockedSenders.contains(sender)) {
            HashMap overrides;
            // containsKey is used rather than get, so an override stored as null still counts, and
            // it yields 0.
            if (current != null && (overrides = current.categoryOverrides).containsKey(sender)) {
               String categoryKey = (String) overrides.get(sender);
               if (categoryKey != null) {
                  index = categoryIndex(categoryKey, customCategories);
               } else {
                  index = 0;
               }
            } else if (findSenderRule(rules, sender) == null && !SenderChecks.isExempt(sender)) {
               SenderCategory category = v32.C(sender);
               if (category != null) {
                  index = categoryIndex(category.key, customCategories);
               } else {
                  index = 0;
               }
            }
         }

         // The index is stored before returning, so later calls for the same sender skip the
         // snapshot and the rules.
         cached = index;
         cache.put(sender, cached);
      }

      return ((Number) cached).intValue();
   }

   /**
    * Scans the current rules in order. Returns the first BlockRule whose type y21.k matches
    * "SENDER" and whose value equals sender once both pass through TextNormalizer.normalizeSender.
    * Returns null when none matches, including for an empty list.
    */
   public static final BlockRule findSenderRule(et2 rules, String sender) {
      Iterator iterator = ((List) rules.getValue()).iterator();
      while (true) {
         Object found;
         if (iterator.hasNext()) {
            found = iterator.next();
            BlockRule rule = (BlockRule) found;
            if (!y21.k(rule.type, "SENDER")
                  || !TextNormalizer.normalizeSender(rule.value).equals(TextNormalizer.normalizeSender(sender))) {
               // continue restarts the while(true), which advances the iterator. The return is
               // reached only on a match or after the last rule.
               continue;
            }
         } else {
            found = null;
         }

         return (BlockRule) found;
      }
   }

   /**
    * Maps a key to the ids used by buildCategoryOptions: BANK 1, hospital 2, operator 3,
    * OFFICIAL_CRITICAL 4, subscription 6, cargo 7, insurance 8. Id 5 is never returned here; it
    * comes only from categoryIndexFor.
    */
   public static final int categoryIndex(String categoryKey, List customCategories) {
      if (categoryKey.equals("BANK")) {
         return 1;
      }

      if (categoryKey.equals("OFFICIAL_CRITICAL")) {
         return 4;
      }

      if (categoryKey.equals(ServiceType.HOSPITAL.getKey())) {
         return 2;
      }

      if (categoryKey.equals(ServiceType.OPERATOR.getKey())) {
         return 3;
      }

      if (categoryKey.equals(ServiceType.SUBSCRIPTION.getKey())) {
         return 6;
      }

      if (categoryKey.equals(ServiceType.CARGO.getKey())) {
         return 7;
      }

      if (categoryKey.equals(ServiceType.INSURANCE.getKey())) {
         return 8;
      }

      // Other keys are compared with custom category names. Position p gives 10 + p, and no match
      // gives 0. Example: customs [Work, Family] with key "Family" give 11.
      Iterator iterator = customCategories.iterator();
      int index = 0;
      while (true) {
         // Running out of entries sets -1 as the not-found marker.
         if (!iterator.hasNext()) {
            index = -1;
            break;
         }

         if (((CategoryRequest) iterator.next()).getName().equals(categoryKey)) {
            break;
         }

         index++;
      }

      if (index >= 0) {
         index += 10;
         return index;
      }

      // Unknown keys fall back to 0, the same value categoryIndexFor uses for senders with no
      // detected category.
      return 0;
   }

   /**
    * Conversation screen. It mirrors loader's conversations, selection and previews, and keeps the
    * typed message, attachments, search query and selected conversation. It restores and saves a
    * per-address draft, filters conversations by a normalised query, and detects phone-number
    * queries. fl2 receives all of it as the content. A share sheet over precomputed targets
    * appears when its flag is set and a conversation is selected.
    */
   public static final void ConversationsScreen(ListLoader loader, ps0 onBack, xt0 composer, int changed) {
      loader.getClass();
      onBack.getClass();
      composer.b0(-673570705);
      int dirty = changed | (composer.h(loader) ? 4 : 2) | (composer.h(onBack) ? 32 : 16);
      if (composer.R(dirty & 1, (dirty & 0x13) != 18)) {
         kn1 conversations = e52.g(loader.conversations, composer);
         kn1 selectedConversations = e52.g(loader.selectedConversations, composer);
         kn1 conversationPreviews = e52.g(loader.conversationPreviews, composer);
         Object[] messageInputs = new Object[0];
         Object messageInit = composer.O();
         zf empty = w30.a;
         if (messageInit == empty) {
            messageInit = new we2((byte) 15);
            composer.j0(messageInit);
         }

         kn1 messageText = (kn1) e52.z(messageInputs, (ps0) messageInit, composer, 48);
         Object attachmentsRemembered = composer.O();
         // ek0.e seeds the attachments state and is reused further down as the empty target list
         // when no contact is found.
         ek0 emptyList = ek0.e;
         if (attachmentsRemembered == empty) {
            attachmentsRemembered = ci2.C(emptyList);
            composer.j0(attachmentsRemembered);
         }

         kn1 attachments = (kn1) attachmentsRemembered;
         u2 pickContract = new u2((byte) 2);
         Object pickCallback = composer.O();
         if (pickCallback == empty) {
            pickCallback = new el2(attachments, (byte) 1);
            composer.j0(pickCallback);
         }

         // Attachments can come from the x21.h picker or the x21.i capture launcher. Both have el2
         // callbacks built on the attachments state.
         tf1 attachmentPicker = x21.h(pickContract, (at0) pickCallback, composer, 48);
         Object captureCallback = composer.O();
         if (captureCallback == empty) {
            captureCallback = new el2(attachments, (byte) 2);
            composer.j0(captureCallback);
         }

         ps0 captureLauncher = x21.i((at0) captureCallback, composer);
         Object[] searchInputs = new Object[0];
         Object searchInit = composer.O();
         if (searchInit == empty) {
            searchInit = new we2((byte) 13);
            composer.j0(searchInit);
         }

         kn1 searchQuery = (kn1) e52.z(searchInputs, (ps0) searchInit, composer, 48);
         Object[] selectionInputs = new Object[0];
         v01 saver = Savers.conversationSaver;
         Object selectionInit = composer.O();
         if (selectionInit == empty) {
            selectionInit = new we2((byte) 14);
            composer.j0(selectionInit);
         }

         // The selected conversation is kept through e52.y with Savers.conversationSaver, unlike
         // the e52.z states, which take no saver.
         kn1 selectedConversation = e52.y(selectionInputs, saver, (ps0) selectionInit, composer, 384);
         Object recipientMenuRemembered = composer.O();
         if (recipientMenuRemembered == empty) {
            recipientMenuRemembered = ci2.C(Boolean.FALSE);
            composer.j0(recipientMenuRemembered);
         }

         kn1 recipientMenuExpanded = (kn1) recipientMenuRemembered;
         Context context = (Context) composer.j(e7.b);
         kn1 events = e52.g(loader.events, composer);
         ScreenEvent event = (ScreenEvent) events.getValue();
         boolean eventsChanged = composer.f(events);
         int loaderBits = 0xe & dirty;
         // The if1 event block is rebuilt when loader, the events state or messageText changes.
         // ge3.s is keyed by the current event value.
         boolean eventKeyChanged = (loaderBits == 4 || composer.h(loader)) | eventsChanged | composer.f(messageText);
         Object eventEffect = composer.O();
         if (eventKeyChanged || eventEffect == empty) {
            if1 eventHandler = new if1(loader, events, attachments, messageText, null, (byte) 1);
            composer.j0(eventHandler);
            eventEffect = eventHandler;
         }

         ge3.s((et0) eventEffect, composer, event);
         EditorState selected = (EditorState) selectedConversation.getValue();
         String selectedAddress;
         if (selected != null) {
            selectedAddress = selected.address;
         } else {
            selectedAddress = null;
         }

         Object draftKeyRemembered = composer.O();
         if (draftKeyRemembered == empty) {
            draftKeyRemembered = ci2.C(null);
            composer.j0(draftKeyRemembered);
         }

         kn1 draftKey = (kn1) draftKeyRemembered;
         Object draftFlagRemembered = composer.O();
         if (draftFlagRemembered == empty) {
            // A plain AtomicBoolean rather than a kn1 state. The draft, dispose, send and target
            // blocks all share it.
            draftFlagRemembered = new AtomicBoolean(false);
            composer.j0(draftFlagRemembered);
         }

         AtomicBoolean draftRestored = (AtomicBoolean) draftFlagRemembered;
         boolean draftKeyChanged = composer.f(selectedAddress) | composer.h(draftRestored) | composer.f(messageText)
               | composer.h(context);
         Object draftEffect = composer.O();
         if (draftKeyChanged || draftEffect == empty) {
            // The ip draft block gets selectedAddress, draftRestored, context, draftKey and
            // messageText. It is keyed by selectedAddress, so each new selection gives ge3.s a new
            // key.
            draftEffect = new ip(selectedAddress, draftRestored, context, draftKey, messageText, null, (byte) 2);
            composer.j0(draftEffect);
         }

         ge3.s((et0) draftEffect, composer, selectedAddress);
         kn1 currentDraftKey = ci2.H((String) draftKey.getValue(), composer);
         kn1 currentMessage = ci2.H((String) messageText.getValue(), composer);
         boolean disposeChanged = composer.h(draftRestored) | composer.f(currentDraftKey) | composer.h(context)
               | composer.f(currentMessage);
         Object disposeRemembered = composer.O();
         if (disposeChanged || disposeRemembered == empty) {
            // The uq block is given the ci2.H wrappers of the draft key and message rather than
            // the strings, plus draftRestored and context. ge3.k receives it keyed by the constant
            // a83.a.
            disposeRemembered = new uq(draftRestored, currentDraftKey, context, currentMessage);
            composer.j0(disposeRemembered);
         }

         at0 onDispose = (at0) disposeRemembered;
         a83 unit = a83.a;
         ge3.k(unit, onDispose, composer);
         Object shareSheetRemembered = composer.O();
         if (shareSheetRemembered == empty) {
            shareSheetRemembered = ci2.C(Boolean.FALSE);
            composer.j0(shareSheetRemembered);
         }

         kn1 shareSheetVisible = (kn1) shareSheetRemembered;
         Object scopeRemembered = composer.O();
         if (scopeRemembered == empty) {
            scopeRemembered = ge3.R(composer);
            composer.j0(scopeRemembered);
         }

         r90 coroutineScope = (r90) scopeRemembered;
         Object targetsRemembered = composer.O();
         if (targetsRemembered == empty) {
            WhatsAppShare share = WhatsAppShare.INSTANCE;
            // Share targets are computed once per slot from the first context.
            targetsRemembered = WhatsAppShare.targets(context);
            composer.j0(targetsRemembered);
         }

         List shareTargets = (List) targetsRemembered;
         EditorState shareConversation = (EditorState) selectedConversation.getValue();
         // The sheet needs both its flag and a selected conversation. The handlers below each
         // receive the xt2.C0 form of the message, the current attachments, and the draft state.
         if ((Boolean) shareSheetVisible.getValue() && shareConversation != null) {
            composer.a0(-253934798);
            List currentAttachments = (List) attachments.getValue();
            String trimmedMessage = xt2.C0((String) messageText.getValue()).toString();
            String address = shareConversation.address;
            WhatsAppShare share = WhatsAppShare.INSTANCE;
            // Targets are offered only when findContact on the share helper returns non-null for
            // the address. Otherwise the empty list goes to ge3.I.
            List availableTargets = WhatsAppShare.findContact(address) != null ? shareTargets : emptyList;
            boolean sendChanged = (loaderBits == 4 || composer.h(loader)) | composer.f(address) | composer.f(trimmedMessage)
                  | composer.h(currentAttachments) | composer.h(context) | composer.h(draftRestored) | composer.f(messageText)
                  | composer.f(selectedConversation);
            Object sendRemembered = composer.O();
            if (sendChanged || sendRemembered == empty) {
               // onSend and onOther are both cl2 instances but differ in their first two
               // arguments: loader and address for onSend, the scope and the sheet flag for
               // onOther. onTarget is a dl2.
               sendRemembered = new cl2(loader, address, trimmedMessage, currentAttachments, context, shareSheetVisible,
                     draftRestored, draftKey, attachments, messageText, selectedConversation);
               composer.j0(sendRemembered);
            }

            ps0 onSend = (ps0) sendRemembered;
            boolean targetChanged = composer.h(coroutineScope) | composer.h(context) | composer.f(address)
                  | composer.f(trimmedMessage) | composer.h(currentAttachments) | composer.h(draftRestored)
                  | composer.f(messageText) | composer.f(selectedConversation);
            Object targetRemembered = composer.O();
            if (targetChanged || targetRemembered == empty) {
               targetRemembered = new dl2(coroutineScope, shareSheetVisible, context, address, trimmedMessage,
                     currentAttachments, draftRestored, draftKey, attachments, messageText, selectedConversation);
               composer.j0(targetRemembered);
            }

            at0 onTarget = (at0) targetRemembered;
            boolean otherChanged = composer.h(coroutineScope) | composer.h(context) | composer.f(address)
                  | composer.f(trimmedMessage) | composer.h(currentAttachments) | composer.h(draftRestored)
                  | composer.f(messageText) | composer.f(selectedConversation);
            Object otherRemembered = composer.O();
            if (otherChanged || otherRemembered == empty) {
               otherRemembered = new cl2(coroutineScope, shareSheetVisible, context, address, trimmedMessage,
                     currentAttachments, draftRestored, draftKey, attachments, messageText, selectedConversation);
               composer.j0(otherRemembered);
            }

            ps0 onOther = (ps0) otherRemembered;
            Object dismissRemembered = composer.O();
            if (dismissRemembered == empty) {
               dismissRemembered = new oi2(shareSheetVisible, (byte) 27);
               composer.j0(dismissRemembered);
            }

            // ge3.I receives the targets, the three handlers, and an oi2 dismiss block that
            // touches only shareSheetVisible.
            ge3.I(availableTargets, onSend, onTarget, onOther, (ps0) dismissRemembered, composer, 24576);
            composer.p(false);
         } else {
            composer.a0(-252088717);
            composer.p(false);
         }

         Object snackbarRemembered = composer.O();
         if (snackbarRemembered == empty) {
            snackbarRemembered = new qq2();
            composer.j0(snackbarRemembered);
         }

         qq2 snackbarHost = (qq2) snackbarRemembered;
         int loaderChanged = loaderBits != 4 && !composer.h(loader) ? 0 : 1;
         Object loadEffect = composer.O();
         // The uj block is rebuilt only when loader changes. It goes to ge3.s under the constant
         // a83.a key.
         if (loaderChanged != 0 || loadEffect == empty) {
            loadEffect = new uj((byte) 5, null, loader);
            composer.j0(loadEffect);
         }

         ge3.s((et0) loadEffect, composer, unit);
         String message = (String) messageText.getValue();
         // The tj block is keyed by the current message string and rebuilt when messageText or
         // loader changes.
         boolean messageChanged = composer.f(messageText) | (loaderBits == 4 || composer.h(loader));
         Object messageEffect = composer.O();
         if (messageChanged || messageEffect == empty) {
            messageEffect = new tj(loader, messageText, null, (byte) 1);
            composer.j0(messageEffect);
         }

         ge3.s((et0) messageEffect, composer, message);
         List allConversations = (List) conversations.getValue();
         String query = (String) searchQuery.getValue();
         // Filtering runs again only when the conversation list or the query string changes.
         boolean filterChanged = composer.f(allConversations) | composer.f(query);
         Object filteredRemembered = composer.O();
         if (filterChanged || filteredRemembered == empty) {
            // When xt2.j0 is true for the query, the full list passes through. Otherwise the query
            // and each conversation's name and address go through TextNormalizer.normalize. An
            // item is kept when xt2.Z accepts either field against the query.
            if (xt2.j0((String) searchQuery.getValue())) {
               filteredRemembered = (List) conversations.getValue();
            } else {
               Map replacements = TextNormalizer.replacements;
               String normalizedQuery = TextNormalizer.normalize((String) searchQuery.getValue());
               Iterable source = (List) conversations.getValue();
               ArrayList matches = new ArrayList<>();
               for (Object item : source) {
                  EditorState conversation = (EditorState) item;
                  Map itemReplacements = TextNormalizer.replacements;
                  if (!xt2.Z(TextNormalizer.normalize(conversation.name), normalizedQuery, false)
                        && !xt2.Z(TextNormalizer.normalize(conversation.address), normalizedQuery, false)) {
                     continue;
                  }

                  matches.add(item);
               }

               filteredRemembered = matches;
            }

            composer.j0(filteredRemembered);
         }

         List filteredConversations = (List) filteredRemembered;
         boolean queryChanged = composer.f((String) searchQuery.getValue());
         Object phoneRemembered = composer.O();
         if (queryChanged || phoneRemembered == empty) {
            // The query counts as a phone number when it only has digits and +()- and at least 3 digits.
            String phoneQuery = xt2.C0((String) searchQuery.getValue()).toString();
            int position = 0;
            int onlyPhoneChars;
            // Example: "(555) 123-4567" holds only allowed characters and ten digits, so it is
            // kept. "12-" has only two digits and "abc" has letters, so both become null.
            while (true) {
               if (position >= phoneQuery.length()) {
                  onlyPhoneChars = 1;
                  break;
               }

               char charAt = phoneQuery.charAt(position);
               if (!Character.isDigit(charAt) && !xt2.a0("+()- ", charAt)) {
                  onlyPhoneChars = 0;
                  break;
               }

               position++;
            }

            // An empty string also yields null, because the length check comes before any digit
            // counting.
            if (phoneQuery.length() > 0 && onlyPhoneChars != 0) {
               int digits = 0;
               for (int charIndex = 0; charIndex < phoneQuery.length(); charIndex++) {
                  if (Character.isDigit(phoneQuery.charAt(charIndex))) {
                     digits++;
                  }
               }

               if (digits < 3) {
                  phoneQuery = null;
               }
            } else {
               phoneQuery = null;
            }

            // The string, or null, is stored, so the scan runs again only when the query changes.
            composer.j0(phoneQuery);
            phoneRemembered = phoneQuery;
         }

         String phoneNumber = (String) phoneRemembered;
         WeakHashMap insetsCache = cd3.w;
         xb imeInsets = v32.n(composer).c;
         xd0 density = (xd0) composer.j(k40.h);
         // imeVisible is true when the d of imeInsets.e() is above 0.
         boolean imeVisible = imeInsets.e().d > 0;
         // ci2.a gets an ff1 block built from onBack, an xf2 block holding the snackbar host, and
         // fl2 with every state the content uses, including the phone-number string or null.
         ci2.a(null, gg1.a0(561616683, new ff1(onBack, (byte) 25), composer), null,
               gg1.a0(-531018519, new xf2(snackbarHost, (byte) 5), composer), null, 0, 0L, 0L, null,
               gg1.a0(1246765568,
                     new fl2(searchQuery, phoneNumber, selectedConversation, filteredConversations, messageText, imeVisible,
                           selectedConversations, conversations, conversationPreviews, attachments, attachmentPicker,
                           captureLauncher, loader, draftRestored, context, shareSheetVisible, recipientMenuExpanded, draftKey),
                     composer), composer, 805309488, 501);
      } else {
         composer.U();
      }

      u32 restartScope = composer.t();
      if (restartScope != null) {
         restartScope.d = new zm(loader, onBack, changed, (byte) 5);
      }
   }

   /**
    * Shows the per-conversation actions sheet through a9.a, forwarding visible and onDismiss. An
    * af block built from onDismiss, onDone, loader, context and address supplies the content.
    */
   public static final void ConversationActionsSheet(String address, boolean visible, ps0 onDismiss, ListLoader loader,
         ps0 onDone, xt0 composer, int changed) {
      onDismiss.getClass();
      loader.getClass();
      onDone.getClass();
      composer.b0(413943676);
      int dirty = changed | (composer.f(address) ? 4 : 2) | (composer.g(visible) ? 32 : 16) | (composer.h(onDismiss) ? 256 : 128)
            | (composer.h(loader) ? 2048 : 1024) | (composer.h(onDone) ? 16384 : 8192);
      if (composer.R(dirty & 1, (dirty & 0x2493) != 9362)) {
         Context context = (Context) composer.j(e7.b);
         // dirty >> 3 & 0x7e shifts the visible and onDismiss groups (bits 4-9) down to bits 1-6,
         // the first two parameter slots of a9.a.
         a9.a(visible, onDismiss, null, 0L, null, null, null, 0L, 0.0F,
               gg1.a0(-1556762377, new af(onDismiss, onDone, loader, context, address), composer), composer,
               dirty >> 3 & 0x7e, 48, 2044);
      } else {
         composer.U();
      }

      u32 restartScope = composer.t();
      if (restartScope != null) {
         restartScope.d = new a51(address, visible, onDismiss, loader, onDone, changed);
      }
   }

   /**
    * Adds the list settings. These are a postponed-update card, shown only while the stored
    * version is newer than the installed one, and a link-list section with a total count. A
    * sender-list section follows, whose summary switches between built-in and imported counts,
    * then two more cards. The imported count is re-read when ListVersions.revision changes; stale
    * days and the postponed version come from shared preferences.
    */
   public static final void ListsSettingsSection(m00 columnScope, ListLoader loader, kn1 importedAt, ps0 onOpenLists,
         xt0 composer, int changed) {
      loader.getClass();
      importedAt.getClass();
      onOpenLists.getClass();
      composer.b0(547028737);
      int dirty;
      // Only importedAt (bits 7-9) and onOpenLists (bits 10-12) are folded into dirty, each only
      // when the caller left its group at 0.
      if ((changed & 0x180) == 0) {
         dirty = (composer.f(importedAt) ? 256 : 128) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 0xc00) == 0) {
         dirty |= composer.h(onOpenLists) ? 2048 : 1024;
      }

      // 0x480 is the unchanged pattern of those two groups, and bit 0 is included in the 0x481
      // mask.
      if (composer.R(dirty & 1, (dirty & 0x481) != 1152)) {
         Context context = (Context) composer.j(e7.b);
         Object scopeRemembered = composer.O();
         zf empty = w30.a;
         if (scopeRemembered == empty) {
            scopeRemembered = ge3.R(composer);
            composer.j0(scopeRemembered);
         }

         r90 coroutineScope = (r90) scopeRemembered;
         Object updateRemembered = composer.O();
         String linkListsSummary = null;
         if (updateRemembered == empty) {
            yv1 updatePreferences = AppUpdateHelper.preferences;
            context.getClass();
            // Reads the postponed version code once into the slot. A stored 0, or a code not above
            // currentVersionCode, gives null and no card. Example: stored 12 with installed 11
            // gives 12; stored 11 with installed 11 gives null.
            int laterVersion = context.getSharedPreferences("calbenex_prefs", 0).getInt("update_later_version_code", 0);
            Integer laterVersionBoxed = laterVersion;
            // Only offer the postponed update while it is newer than the installed version.
            if (laterVersion > 0 && laterVersion > AppUpdateHelper.currentVersionCode(context)) {
               updateRemembered = laterVersionBoxed;
            } else {
               updateRemembered = null;
            }

            composer.j0(updateRemembered);
         }

         Integer pendingUpdate = (Integer) updateRemembered;
         if (pendingUpdate != null) {
            composer.a0(1427781524);
            SettingsItem.card(null, null, gg1.a0(-610753964, new w60(context, pendingUpdate, (byte) 8), composer), composer, 384, 3);
            composer.p(false);
         } else {
            composer.a0(1428685825);
            composer.p(false);
         }

         // The imported count comes from SenderLists.importedCount() again whenever the revision
         // value changes or the slot is empty.
         boolean revisionChanged = composer.d(ListVersions.revision.h());
         Object importedCountRemembered = composer.O();
         if (revisionChanged || importedCountRemembered == empty) {
            SenderLists senderLists = SenderLists.INSTANCE;
            importedCountRemembered = hf1.e(SenderLists.importedCount(), composer);
         }

         vv1 importedCount = (vv1) importedCountRemembered;
         u2 importContract = new u2((byte) 1);
         Object importCallback = composer.O();
         if (importCallback == empty) {
            importCallback = new he2((byte) 17);
            composer.j0(importCallback);
         }

         tf1 importLauncher = x21.h(importContract, (at0) importCallback, composer, 48);
         Object staleDaysRemembered = composer.O();
         // Stale days are read once from shared preferences, defaulting to 0. The fs1, af and kj2
         // blocks all receive this same vv1.
         if (staleDaysRemembered == empty) {
            context.getClass();
            staleDaysRemembered = hf1.e(context.getSharedPreferences("calbenex_prefs", 0).getInt("list_stale_days", 0), composer);
         }

         vv1 staleDays = (vv1) staleDaysRemembered;
         String linkListsTitle = a33.b(R.string.settings_section_link_lists, new Object[0], composer);
         // hw.b may be null, which falls through to the summary_none text. Otherwise the summary
         // shows senderCount + keywordCount together with xt2.A0(updatedAt, 10). Example: 120
         // senders and 30 keywords give 150.
         LinkListStatus status = hw.b;
         if (status == null) {
            composer.a0(1429697633);
            composer.p(false);
         } else {
            composer.a0(1429697634);
            linkListsSummary = a33.b(R.string.settings_link_lists_summary,
                  new Object[]{status.senderCount + status.keywordCount, xt2.A0(status.updatedAt, 10)}, composer);
            composer.p(false);
         }

         // Whichever branch runs, the single p(false) after it closes the a0 group it opened.
         if (linkListsSummary == null) {
            composer.a0(1708691375);
            linkListsSummary = a33.b(R.string.settings_link_lists_summary_none, new Object[0], composer);
         } else {
            composer.a0(1708685795);
         }

         composer.p(false);
         SettingsItem.section(linkListsTitle, linkListsSummary, q32.q(), gg1.a0(-1731718893, new fs1(staleDays, (byte) 4), composer),
               composer, 3072);
         String senderListTitle = a33.b(R.string.settings_section_sender_list, new Object[0], composer);
         String senderListSummary;
         // A null importedAt shows the built-in total: names, prefixes, patterns and aliases added
         // together. For example 100 + 20 + 5 + 3 = 128. Otherwise the imported count state is
         // shown.
         if ((Long) importedAt.getValue() == null) {
            composer.a0(1708700365);
            Object[] builtinArgs = new Object[1];
            int nameCount = SenderLists.senderNames.size();
            int withPrefixes = SenderLists.senderPrefixes.size() + nameCount;
            int withPatterns = SenderLists.senderPatterns.size() + withPrefixes;
            builtinArgs[0] = SenderLists.senderAliases.size() + withPatterns;
            senderListSummary = a33.b(R.string.settings_sender_list_builtin, builtinArgs, composer);
            composer.p(false);
         } else {
            composer.a0(1708703619);
            senderListSummary = a33.b(R.string.settings_sender_list_imported, new Object[]{importedCount.h()}, composer);
            composer.p(false);
         }

         // The af block receives the import launcher, importedAt, importedCount and staleDays.
         SettingsItem.section(senderListTitle, senderListSummary, k42.s(),
               gg1.a0(503252156, new af(context, importLauncher, importedAt, importedCount, staleDays), composer), composer, 3072);
         SettingsItem.card(null, null, gg1.a0(-2068515505, new xy(onOpenLists, (byte) 2), composer), composer, 384, 3);
         SettingsItem.card(null, null, gg1.a0(-1035744776, new kj2(context, staleDays, (byte) 2), composer), composer, 384, 3);
      } else {
         composer.U();
      }

      u32 restartScope = composer.t();
      if (restartScope != null) {
         restartScope.d = new n3(columnScope, loader, importedAt, onOpenLists, changed);
      }
   }

   /**
    * Recording bar. One VoiceRecorder per slot, an elapsed-seconds counter and a stopped flag are
    * shared by the u8 start block, the yz2 dispose block, the jk1 cancel handler and the xa3 stop
    * handler. The label shows the elapsed time as m:ss beside a fixed 2:00.
    */
   public static final void VoiceRecorderBar(at0 onFinished, ps0 onCancel, ps0 onError, xt0 composer, int changed) {
      onFinished.getClass();
      onCancel.getClass();
      onError.getClass();
      composer.b0(1954907032);
      int dirty = changed | (composer.h(onFinished) ? 4 : 2) | (composer.h(onCancel) ? 32 : 16) | (composer.h(onError) ? 256 : 128);
      if (composer.R(dirty & 1, (dirty & 0x93) != 146)) {
         Context context = (Context) composer.j(e7.b);
         Object recorderRemembered = composer.O();
         zf empty = w30.a;
         if (recorderRemembered == empty) {
            recorderRemembered = new VoiceRecorder(context);
            composer.j0(recorderRemembered);
         }

         VoiceRecorder recorder = (VoiceRecorder) recorderRemembered;
         Object elapsedRemembered = composer.O();
         vv1 elapsedSeconds = (vv1) (elapsedRemembered == empty ? hf1.e(0, composer) : elapsedRemembered);
         Object stoppedRemembered = composer.O();
         if (stoppedRemembered == empty) {
            stoppedRemembered = ci2.C(Boolean.FALSE);
            composer.j0(stoppedRemembered);
         }

         kn1 stopped = (kn1) stoppedRemembered;
         boolean recorderChanged = composer.h(recorder);
         int finishedBits = dirty & 0xe;
         // The u8 block is rebuilt when recorder changes, when onFinished's group reads 4, or when
         // onError's group (bits 7-9) reads 256. onCancel is not part of this condition.
         boolean startChanged = recorderChanged | finishedBits == 4 | (dirty & 0x380) == 256;
         Object startRemembered = composer.O();
         Object startEffect;
         if (!startChanged && startRemembered != empty) {
            startEffect = startRemembered;
         } else {
            startEffect = new u8(recorder, onError, onFinished, stopped, elapsedSeconds, null, (byte) 11);
            composer.j0(startEffect);
         }

         et0 recordingEffect = (et0) startEffect;
         a83 unit = a83.a;
         // Keyed by the constant a83.a, so ge3.s receives the same key on every pass.
         ge3.s(recordingEffect, composer, unit);
         boolean disposeChanged = composer.h(recorder);
         Object disposeRemembered = composer.O();
         // The yz2 block holds recorder and stopped, the same pair stopRecording checks before
         // stopping.
         if (disposeChanged || disposeRemembered == empty) {
            disposeRemembered = new yz2(recorder, stopped, (byte) 13);
            composer.j0(disposeRemembered);
         }

         ge3.k(unit, (at0) disposeRemembered, composer);
         long background = t01.a(composer);
         long contentColor = s01.d(background);
         pk1 modifier = pk1.a;
         sk1 rowModifier = yf3.t(lg1.p(ml2.d(modifier, 1.0F), background, y21.i0), 8.0F);
         fm verticalCenter = p2.r;
         u72 rowPolicy = t72.a(y21.a, verticalCenter, composer, 48);
         int compositeKey = Long.hashCode(composer.T);
         sx1 localMap = composer.l();
         sk1 materialized = uu.I(composer, rowModifier);
         q30.c.getClass();
         composer.d0();
         if (composer.S) {
            composer.k(e61.W);
         } else {
            composer.m0();
         }

         a62.C(p2.G, composer, rowPolicy);
         a62.C(p2.F, composer, localMap);
         Integer keyBoxed = compositeKey;
         a62.C(p2.H, composer, keyBoxed);
         a62.y(composer);
         a62.C(p2.E, composer, materialized);
         // The cancel handler is rebuilt when recorder changes or onCancel's group (bits 4-6)
         // reads 32.
         boolean cancelChanged = composer.h(recorder) | (dirty & 0x70) == 32;
         Object cancelRemembered = composer.O();
         if (cancelChanged || cancelRemembered == empty) {
            cancelRemembered = new jk1(recorder, onCancel, stopped, (byte) 16);
            composer.j0(cancelRemembered);
         }

         i72.d((ps0) cancelRemembered, null, false, null, null, y21.Y, composer, 1572864, 62);
         sk1 dotModifier = ml2.l(modifier, 12.0F);
         long dotColor = uu.e(4292030255L);
         p72 circle = q72.a;
         // A 12.0F circle filled with a fixed colour constant, placed between the cancel button
         // and the label.
         po.a(lg1.p(dotModifier, dotColor, circle), composer, 0);
         Object[] labelArgs = new Object[2];
         Object[] elapsedParts = new Object[2];
         int elapsed = elapsedSeconds.h();
         elapsedParts[0] = elapsed / 60;
         elapsedParts[1] = elapsed % 60;
         // Example: 75 elapsed seconds give 75 / 60 = 1 and 75 % 60 = 15, formatted as "1:15".
         labelArgs[0] = String.format("%d:%02d", Arrays.copyOf(elapsedParts, 2));
         // The second format argument is always "2:00", built from the constants 2 and 0.
         labelArgs[1] = String.format("%d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(2), Integer.valueOf(0)}, 2));
         String label = a33.b(R.string.voice_recording, labelArgs, composer);
         u23 textStyle = ((l73) composer.j(n73.a)).j;
         x13.b(label, st1.g(1.0F, true, yf3.x(modifier, 10.0F, 0.0F, 0.0F, 0.0F, 14)), contentColor, 0L, null, 0L, null, null,
               0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 131064);
         boolean finishedChanged = finishedBits == 4;
         boolean stopChanged = composer.h(recorder) | finishedChanged;
         Object stopRemembered = composer.O();
         if (stopChanged || stopRemembered == empty) {
            // The stop handler xa3 holds onFinished, recorder and stopped. It is rebuilt when
            // recorder or onFinished's group changes.
            stopRemembered = new xa3(onFinished, recorder, stopped, (byte) 0);
            composer.j0(stopRemembered);
         }

         // The stop button is drawn on a circle filled with field a of the c00.a scheme.
         i72.d((ps0) stopRemembered, lg1.p(modifier, ((zz) composer.j(c00.a)).a, circle), false, null, null, y21.Z, composer,
               1572864, 60);
         composer.p(true);
      } else {
         composer.U();
      }

      u32 restartScope = composer.t();
      if (restartScope != null) {
         restartScope.d = new fh2(onFinished, onCancel, onError, changed, (byte) 7);
      }
   }

   /**
    * Stops and releases the recorder at most once per stopped flag, then calls onResult. It passes
    * a FileProvider content Uri when stopping succeeded and the file holds at least 512 bytes;
    * otherwise it deletes the file and passes null.
    */
   public static final void stopRecording(at0 onResult, VoiceRecorder recorder, kn1 stopped) {
      // Once stopped is true, later calls return immediately without calling onResult.
      if ((Boolean) stopped.getValue()) {
         return;
      }

      // The flag is set before any stop attempt, so a failed stop also counts as stopped.
      stopped.setValue(Boolean.TRUE);
      File file = recorder.file;
      Uri uri = null;
      Object outcome;
      // A stop() failure becomes d62. A null MediaRecorder leaves outcome null, which is not
      // treated as a failure.
      try {
         MediaRecorder activeRecorder = recorder.recorder;
         if (activeRecorder != null) {
            activeRecorder.stop();
            outcome = a83.a;
         } else {
            outcome = null;
         }
      } catch (Throwable e) {
         outcome = new d62(e);
      }

      boolean failed = outcome instanceof d62;
      // The recorder is released and cleared whether or not stop() threw. The field is then null,
      // so a later release has nothing to act on.
      MediaRecorder mediaRecorder = recorder.recorder;
      if (mediaRecorder != null) {
         mediaRecorder.release();
      }

      recorder.recorder = null;
      // Recordings that failed to stop or are too short are discarded.
      if (!failed && file.length() >= 512L) {
         Context context = recorder.context;
         // The authority is the package name plus ".mmsfiles". getUriForFile throws
         // IllegalArgumentException when no provider with that authority covers the file's
         // directory.
         uri = FileProvider.getUriForFile(context, context.getPackageName() + ".mmsfiles", file);
      } else {
         file.delete();
      }

      // Reached on both paths, so onResult runs exactly once per successful entry, with either a
      // Uri or null.
      onResult.i(uri);
   }

   /**
    * Builds an s82 from restored, falling back to defaults. With neither present the handle gets
    * kh(fk0.e). Otherwise it gets a kh over a yf1 holding every bundle entry.
    */
   public static s82 createSavedStateHandle(Bundle restored, Bundle defaults) {
      if (restored == null) {
         restored = defaults;
      }

      if (restored == null) {
         s82 handle = new s82();
         new LinkedHashMap<>();
         handle.a = new kh(fk0.e);
         return handle;
      }

      ClassLoader classLoader = s82.class.getClassLoader();
      classLoader.getClass();
      // The bundle's class loader is set to s82's own before any read, because Bundle.get
      // unparcels stored values with that loader.
      restored.setClassLoader(classLoader);
      // yf1 is sized to the bundle's entry count. Each key is null-checked with getClass() before
      // its value is copied in.
      int size = restored.size();
      yf1 values = new yf1(size);
      for (String key : restored.keySet()) {
         key.getClass();
         values.put(key, restored.get(key));
      }

      yf1 builtValues = values.b();
      s82 handle = new s82();
      new LinkedHashMap<>();
      handle.a = new kh(builtValues);
      return handle;
   }

   /**
    * Id of whichever thread calls this, from Thread.getId.
    */
   public static final long currentThreadId() {
      return Thread.currentThread().getId();
   }

   // True when the text equals the expected value, either as is or wrapped in one outer pair of parentheses.
   public static final boolean matchesIgnoringParentheses(String text, String expected) {
      text.getClass();
      // An exact match returns at once. Otherwise only text wrapped in one outer pair of
      // parentheses can still match.
      if (text.equals(expected)) {
         return true;
      }

      // Empty text that did not equal expected cannot match.
      if (text.length() != 0) {
         int position = 0;
         int depth = 0;
         int index = 0;
         while (position < text.length()) {
            char charAt = text.charAt(position);
            int next = index + 1;
            // The first character must be '('. For example, "abc " compared with "abc" fails here.
            if (index == 0 && charAt != '(') {
               return false;
            }

            if (charAt != '(') {
               // A ')' that brings depth to 0 before the last character means the first bracket
               // closed early. Example: "(a)(b)" reaches depth 0 at index 2 and returns false.
               if (charAt == ')' && --depth == 0 && index != text.length() - 1) {
                  return false;
               }
            } else {
               depth++;
            }

            position++;
            index = next;
         }

         // depth 0 means the brackets balanced. "(abc" ends at depth 1 and returns false.
         if (depth == 0) {
            // Strips exactly one outer pair, applies xt2.C0 to what remains, and compares with
            // y21.k. Example: "((x))" leaves "(x)", which is compared as is, not "x".
            return y21.k(xt2.C0(text.substring(1, text.length() - 1)).toString(), expected);
         }

         return false;
      }

      return false;
   }

   /**
    * Matcher.find(from) resets the matcher and searches from that index; it throws
    * IndexOutOfBoundsException when from is outside the input. A hit is wrapped with input in ig1,
    * and no hit gives null.
    */
   public static final ig1 findMatch(Matcher matcher, int from, CharSequence input) {
      if (!matcher.find(from)) {
         return null;
      }

      return new ig1(matcher, input);
   }

   // Lower-cases the text and maps Turkish letters to their ASCII counterparts.
   public static String normalizeTurkish(String text) {
      text.getClass();
      // Exactly one output char per input char, so the result has the input's length and offsets
      // stay aligned.
      StringBuilder builder = new StringBuilder(text.length());
      int length = text.length();
      for (int i = 0; i < length; i++) {
         char charAt = text.charAt(i);
         // mapped starts as 'i', so 'I', 'i', U+0130 and U+0131 all keep that value.
         char mapped = 'i';
         if (charAt != 'I' && charAt != 'i') {
            // Ç and ç become c, Ö and ö become o, Ü and ü become u, Ğ and ğ become g, Ş and ş
            // become s. Example: "İSTANBUL Çiçek" becomes "istanbul cicek".
            if (charAt != '\u00c7') {
               if (charAt != '\u00d6') {
                  if (charAt != '\u00dc') {
                     if (charAt == '\u00e7') {
                        mapped = 'c';
                     } else if (charAt == '\u00f6') {
                        mapped = 'o';
                     } else if (charAt != '\u00fc') {
                        if (charAt != '\u011e' && charAt != '\u011f') {
                           if (charAt != '\u0130' && charAt != '\u0131') {
                              // All other chars go through Character.toLowerCase(char), which
                              // ignores the default locale. The Turkish i forms are settled
                              // earlier, before this call.
                              mapped = charAt != '\u015e' && charAt != '\u015f' ? Character.toLowerCase(charAt)
                                    : 's';
                           }
                        } else {
                           mapped = 'g';
                        }
                     } else {
                        mapped = 'u';
                     }
                  } else {
                     mapped = 'u';
                  }
               } else {
                  mapped = 'o';
               }
            } else {
               mapped = 'c';
            }
         }

         builder.append(mapped);
      }

      return builder.toString();
   }

   /**
    * A non-empty collection goes through lz.R0 with ",\n" and two "\n" arguments, then yt2.M, then
    * "}," is appended. An empty collection returns the literal " }" and never calls lz.R0.
    */
   public static final String joinLinesWithClosingBrace(Collection collection) {
      if (!collection.isEmpty()) {
         return yt2.M(lz.R0((Iterable) collection, ",\n", "\n", "\n", null, 56)).concat("},");
      }

      return " }";
   }

   /**
    * Returns a cursor-sized rectangle for offset. The j42 comes from textLayout for
    * layout.b.k(offset), or is j42.e when there is no text layout. Its horizontal extent is cut to
    * the thickness value computed from 2.0F.
    */
   public static final j42 selectionHandleBounds(py1 density, int offset, u43 layout, a23 textLayout, boolean rtl, int width) {
      j42 cursor;
      if (textLayout != null) {
         cursor = textLayout.c(layout.b.k(offset));
      } else {
         cursor = j42.e;
      }

      int thickness = com.calbenex.app.R(2.0F);
      float left = cursor.a;
      // Left-to-right keeps left to left + thickness; right-to-left mirrors that inside width.
      // Example: width 100, left 30, thickness 4 gives 30 to 34, or 66 to 70 when rtl.
      return j42.b(cursor, rtl ? width - left - thickness : left, rtl ? width - left : thickness + left, 0.0F, 10);
   }

   /**
    * Looks up key in configuration.e through g and returns the entry, or null when there is none.
    */
   public static final Object getOrNull(af2 configuration, lf2 key) {
      Object value = configuration.e.g(key);
      return value == null ? null : value;
   }

   /**
    * Returns k() only when it is an s72, and null for any other parent data. weight reads field a
    * from the result.
    */
   public static final s72 rowColumnParentData(ng1 measurable) {
      Object data = measurable.k();
      if (data instanceof s72) {
         return (s72) data;
      }

      return null;
   }

   /**
    * Builds the 24 by 24 icon on first use and stores it in verifiedUserIcon; later calls return
    * that same instance.
    */
   public static final tx0 getVerifiedUserIcon() {
      tx0 cached = CalbeNexUiKt.verifiedUserIcon;
      if (cached != null) {
         return cached;
      }

      // Default size and viewport are all 24.0F, named "Filled.VerifiedUser", filled with sz.b.
      sx0 builder = new sx0("Filled.VerifiedUser", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
      int defaultFillType = y83.a;
      cs2 fill = new cs2(sz.b);
      lw1 path = new lw1();
      // First subpath: starts at (12, 1) and is closed by a(). The second starts at (10, 17) and
      // is closed the same way. Both go to sx0.a as one path with fill sz.b and alpha 1.0F.
      path.j(12.0F, 1.0F);
      path.h(3.0F, 5.0F);
      path.n(6.0F);
      path.d(0.0F, 5.55F, 3.84F, 10.74F, 9.0F, 12.0F);
      path.d(5.16F, -1.26F, 9.0F, -6.45F, 9.0F, -12.0F);
      path.h(21.0F, 5.0F);
      path.i(-9.0F, -4.0F);
      path.a();
      path.j(10.0F, 17.0F);
      path.i(-4.0F, -4.0F);
      path.i(1.41F, -1.41F);
      path.h(10.0F, 14.17F);
      path.i(6.59F, -6.59F);
      path.h(18.0F, 9.0F);
      path.i(-8.0F, 8.0F);
      path.a();
      sx0.a(builder, path.e, 0, fill, null, 1.0F, 0, 2, 14336);
      // Assigns the field and returns it in one expression, so the first caller gets the object
      // later callers read.
      return CalbeNexUiKt.verifiedUserIcon = builder.b();
   }

   /**
    * Null parent data counts as weight 0.0F.
    */
   public static final float weight(s72 data) {
      if (data != null) {
         return data.a;
      }

      return 0.0F;
   }

   public static final boolean hasSpan(Spanned spanned, Class type) {
      // nextSpanTransition(-1, length, type) returns length only when no span of that type starts
      // or ends at any offset from 0 to length - 1. Any smaller result means such a span exists.
      // Empty text therefore gives false, as does a zero-length span sitting at the very end.
      return spanned.nextSpanTransition(-1, spanned.length(), type) != spanned.length();
   }
}
