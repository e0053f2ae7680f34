/*
 * Hosts the app's Compose UI and chooses, from snapshot state fields, between an alarm-ringing
 * screen, a screen for the logged-out state and a scaffold with tabs. The lifecycle callbacks feed
 * that state: onCreate reads the stored token and the alarm intent extra, onNewIntent repeats the
 * alarm check, onResume starts a background refresh, and onDestroy releases the auth client's
 * service connection. homeScreen reads the alarm settings, permissions and tracking state and
 * builds the tracking controls, status texts and two card sections from them. updateAlarm stores
 * the alarm settings and reschedules the alarm only while recording is on. The constructor
 * registers an activity result launcher, which must happen before the activity reaches STARTED.
 */
package de.nortaza.sleeptracker;

import kotlin.jvm.internal.Intrinsics;

import auth.AuthClient;

import material.Buttons;
import material.ColorSchemes;
import material.Palette;
import material.Scaffolds;
import material.Texts;

import tabs.TabsConnection;

import runtime.ConnectionHolder;
import runtime.DefaultPolicies;
import runtime.IntValue;
import runtime.LocalKey;
import runtime.LocalMap;
import runtime.MutableValue;
import runtime.ReadableState;
import runtime.RestartScope;
import runtime.Slots;
import runtime.SnapshotValue;
import runtime.Standards;
import runtime.UiComposer;

import lambdas.ComposableFunction;
import lambdas.Lambdas;

import util.AppUtils;
import util.DebugLog;

import ui.Alignments;
import ui.ElementModifier;
import ui.HorizontalAlignment;
import ui.Modifiers;
import ui.UiModifier;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.K_2;
import androidx.lifecycle.V_2;
import androidx.lifecycle.o_2;
import androidx.lifecycle.v_2;

import activity.BarColors;
import activity.BarStyle;
import activity.BarStyles;
import activity.BaseActivity;
import activity.EdgeToEdge;
import activity.ResultRegistry;

import result.LifecycleContainer;
import result.LifecycleEntry;
import result.ResultLauncher;

import contracts.ResultContract;

import callbacks.ResultCallback;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.concurrent.atomic.AtomicReference;

import app.main.ActionRunnable;
import app.main.ActivityAction;
import app.main.AlarmSectionContent;
import app.main.AlarmSettings;
import app.main.BackgroundWorker;
import app.main.ActionDispatcher;
import app.main.LabelContent;
import app.main.PermissionCallback;
import app.main.PermissionRequestAction;
import app.main.NavigationContent;
import app.main.Permissions;
import app.main.ScreenBody;
import app.main.ScreenContentLambda;
import app.main.ScreenUpdater;
import app.main.UpdateInfo;
import app.main.UpdateInstaller;

import node.HashSetter;
import node.NodeConstructor;
import node.NodeSetters;
import node.UiNode;

import platform.ComposeHost;

import scroll.ScrollInit;
import scroll.ScrollPosition;

import layout.ColumnPolicy;
import layout.ColumnScopes;
import layout.Columns;
import layout.SpacedBy;
import layout.Spacing;
import layout.SpacingAlignment;
import layout.Spacings;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import connection.ServiceBinding;

import launchers.AppHelper;

import sequences.Seqs;

import savedstate.SavedStateLookup;
import savedstate.SavedStateOwner;

import composehelpers.Hashes;

import shapes.Shapes;

import content.ActivityLauncher;
import content.ContentLayout;

import res.Strings;

import threads.WorkerThread;

import compat.ViewTrees;

import web.ViewFactory;

public final class MainActivity extends BaseActivity {
   public static final int STABILITY;
   /**
    * Assigned in onCreate; onDestroy throws an uninitialized-property exception if it is still
    * null, so onDestroy depends on onCreate having run.
    */
   public AuthClient auth;
   /**
    * Snapshot states are read during composition, so setting one recomposes the screens that read
    * it; loggedIn, loading and alarmRinging start as false, message and update start as null.
    */
   public final SnapshotValue loggedIn;
   public final SnapshotValue loading;
   public final SnapshotValue alarmRinging;
   public final SnapshotValue message;
   public final SnapshotValue update;
   /**
    * Count read by homeScreen, which shows the pending-nights text only while it is above zero.
    */
   public final IntValue unsyncedCount;
   /**
    * Launcher bound to the registry key built in the constructor, so results from it reach the
    * callback registered there.
    */
   public final ResultLauncher launcher;

   static {
      STABILITY = 0;
   }

   /**
    * Runs before the lifecycle has left its initial state, which is why the result registration
    * below can pass the STARTED check.
    */
   public MainActivity() {
      Boolean initial = Boolean.FALSE;
      DefaultPolicies policy = DefaultPolicies.structural;
      this.loggedIn = Standards.mutableState(initial, policy);
      this.loading = Standards.mutableState(initial, policy);
      this.alarmRinging = Standards.mutableState(initial, policy);
      this.message = Standards.mutableState(null, policy);
      this.update = Standards.mutableState(null, policy);
      this.unsyncedCount = Standards.mutableIntState(0);
      ResultContract contract = new ResultContract(1);
      ResultCallback callback = new ResultCallback(3, this);
      ResultRegistry registry = this.resultRegistry;
      Intrinsics.checkNotNullParameter(registry, "registry");
      // getAndIncrement gives each registration from this activity its own key, so a later one
      // gets the next number and cannot collide with this one.
      String key = "activity_rq#" + this.requestCodes.getAndIncrement();
      Intrinsics.checkNotNullParameter(key, "key");
      v_2 lifecycle = this.lifecycleRegistry;
      // Registering at or after STARTED throws IllegalStateException; a registration made that
      // late could miss a result delivered while the activity was being recreated.
      if (lifecycle.c.compareTo(o_2.STARTED) >= 0) {
         String error = "LifecycleOwner " + this + " is attempting to register while current state is " + lifecycle.c
               + ". LifecycleOwners must call register before they are STARTED.";
         throw new IllegalStateException(error.toString());
      }
      registry.registerKey(key);
      LinkedHashMap containers = registry.lifecycleContainers;
      // An existing container for the key is reused, so its observers add up; a new container is
      // created only when the key has none.
      LifecycleContainer container = (LifecycleContainer) containers.get(key);
      if (container == null) {
         container = new LifecycleContainer(lifecycle);
      }
      LifecycleEntry entry = new LifecycleEntry(registry, key, callback, contract);
      // The entry is added as an observer of the lifecycle and kept in the container's list, so
      // the registry can find it again by key.
      container.lifecycle.a(entry);
      container.observers.add(entry);
      containers.put(key, container);
      this.launcher = new ResultLauncher(registry, key, contract, 0);
   }

   // The mask bits 4, 8, 0x10 and 0x20 keep the current enabled, hour, minute and window values.
   public static void updateAlarm(Context context, K.b0_2 settingsState, boolean enabled, int hour, int minute, int window, int mask) {
      // Example: mask 0x18 sets bits 8 and 0x10, so hour and minute are taken from the current
      // state while enabled and window come from the arguments.
      boolean newEnabled = (mask & 4) != 0 ? ((AlarmSettings) settingsState.getValue()).enabled : enabled;
      int newHour = (mask & 8) != 0 ? ((AlarmSettings) settingsState.getValue()).hour : hour;
      int newMinute = (mask & 0x10) != 0 ? ((AlarmSettings) settingsState.getValue()).minute : minute;
      int newWindow = (mask & 0x20) != 0 ? ((AlarmSettings) settingsState.getValue()).window : window;
      // AlarmSettings takes hour, minute, window and then enabled, which is not the order of this
      // method's parameters.
      settingsState.setValue(new AlarmSettings(newHour, newMinute, newWindow, newEnabled));
      // Reads the value back from the state so the stored copy is exactly the one just set.
      AlarmSettings value = (AlarmSettings) settingsState.getValue();
      Intrinsics.checkNotNullParameter(context, "c");
      Intrinsics.checkNotNullParameter(value, "s");
      // apply() updates the in-memory preferences at once and writes to disk asynchronously;
      // homeScreen reads these same keys when it first builds its settings state.
      context.getSharedPreferences("alarm", 0).edit().putBoolean("on", value.enabled).putInt("hour", value.hour)
            .putInt("minute", value.minute).putInt("window", value.window).apply();
      // Rescheduling happens only while recording; otherwise only the settings are saved. The
      // stored "at" entry is removed and any pending foreground-service intent for AlarmService
      // with request code 2 is cancelled before scheduleAlarm runs again.
      if ((Boolean) TrackingService.recordingState.getValue()) {
         context.getSharedPreferences("alarm", 0).edit().remove("at").apply();
         context.getSystemService(AlarmManager.class)
               .cancel(PendingIntent.getForegroundService(context, 2, new Intent(context, AlarmService.class),
               201326592));
         AppUtils.scheduleAlarm(context);
      }
   }

   public final void content(int changed, UiComposer composer) {
      composer.startRestartGroup(505641599);
      int dirty;
      // When the caller's bits for this parameter are zero, the composer is asked whether the
      // instance changed: 4 means changed, 2 means unchanged.
      if ((changed & 6) == 0) {
         dirty = (composer.changedInstance(this) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }
      // Skipping is allowed only when the parameter is known to be unchanged (low bits equal to 2)
      // and the composer reports that it may skip.
      if ((dirty & 3) == 2 && composer.isSkipping()) {
         composer.skipToGroupEnd();
      } else {
         composer.startReplaceGroup(-1090727208);
         // The tab index is remembered across recompositions and starts at 0; the same IntValue is
         // handed to the navigation content and the screen content, so a tab choice made in one is
         // seen by the other.
         Object remembered = composer.rememberedValue();
         if (remembered == Slots.EMPTY) {
            remembered = Standards.mutableIntState(0);
            composer.updateRememberedValue(remembered);
         }
         IntValue tab = (IntValue) remembered;
         composer.end(false);
         // A ringing alarm takes priority over the login state: even a logged-out user sees the
         // ringing screen first.
         if ((Boolean) alarmRinging.getValue()) {
            composer.startReplaceGroup(-1090724367);
            // The activity's change bits are shifted into the next parameter slot of
            // centeredColumn, and the low bits are set to 6 for the body lambda.
            centeredColumn(Lambdas.composable(-1530370987, new ScreenBody(this, 0), composer), composer, dirty << 3 & 0x70 | 6);
            composer.end(false);
         } else if (!(Boolean) loggedIn.getValue()) {
            composer.startReplaceGroup(-1090710371);
            centeredColumn(Lambdas.composable(-237144564, new ScreenBody(this, 1), composer), composer, dirty << 3 & 0x70 | 6);
            composer.end(false);
         } else {
            composer.startReplaceGroup(-1090695066);
            Scaffolds.scaffold(null, null, Lambdas.composable(1596503993, new NavigationContent(3, tab), composer), null, null, 0, 0L, 0L, null,
                  Lambdas.composable(-446032977, new ScreenContentLambda(this, 0, tab), composer), composer, 805306752);
            composer.end(false);
         }
      }
      // The restart scope is null when nothing read in this group can change; otherwise the block
      // re-runs this screen with the original changed flags when a state it read changes.
      RestartScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.block = new ActivityAction(changed, 0, this);
      }
   }

   public final void actionButton(String label, Function0 onClick, UiComposer composer, int changed) {
      composer.startRestartGroup(-1201126805);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = changed | (composer.changed(label) ? 4 : 2);
      } else {
         dirty = changed;
      }
      // The second parameter uses bits 0x10 and 0x20, in the same scheme as label's bits 2 and 4.
      if ((changed & 0x30) == 0) {
         dirty |= composer.changedInstance(onClick) ? 32 : 16;
      }
      // 0x13 masks the unchanged bits of both parameters and bit 1; equality with 18 means label
      // and onClick are both unchanged.
      if ((dirty & 0x13) == 18 && composer.isSkipping()) {
         composer.skipToGroupEnd();
      } else {
         // onClick's bits are shifted down into the first parameter slot of filledButton, and the
         // label is drawn by a remembered composable lambda.
         Buttons.filledButton(onClick, androidx.compose.foundation.layout.c_2.b(androidx.compose.foundation.layout.c_2.a, 64), false,
               Shapes.rounded(12), null, null, null, null, null, Lambdas.composable(73163899, new LabelContent(1, label), composer), composer,
               dirty >> 3 & 0xe | 0x30000030, 500);
      }
      RestartScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.block = new ActionDispatcher(this, label, onClick, changed, 1);
      }
   }

   public final void centeredColumn(ComposableFunction body, UiComposer composer, int changed) {
      composer.startRestartGroup(1592418225);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (composer.changedInstance(body) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }
      if ((dirty & 3) == 2 && composer.isSkipping()) {
         composer.skipToGroupEnd();
      } else {
         // The column has 24 padding, spaces its children 20 apart and centers them horizontally.
         UiModifier modifier = androidx.compose.foundation.layout.b_2.c(androidx.compose.foundation.layout.c_2.b, 24);
         Spacing top = Spacings.TOP;
         SpacedBy arrangement = new SpacedBy(20, false, new SpacingAlignment(2, 1));
         HorizontalAlignment alignment = Alignments.CENTER_HORIZONTALLY;
         int flags = dirty << 9 & 0x1c00 | 0x1b6;
         ColumnPolicy policy = Columns.measurePolicy(arrangement, alignment, composer, 54);
         int hash = composer.compoundKeyHash;
         LocalMap locals = composer.currentLocalMap();
         UiModifier materialized = Modifiers.materialize(composer, modifier);
         UiNode.FACTORY.getClass();
         NodeConstructor constructor = NodeSetters.CONSTRUCTOR;
         // On first composition a new layout node is created; on later passes the existing node is
         // reused and only its values are updated.
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(constructor);
         } else {
            composer.useNode();
         }
         Standards.setNodeValue(composer, policy, NodeSetters.SET_MEASURE_POLICY);
         Standards.setNodeValue(composer, locals, NodeSetters.SET_LOCALS);
         HashSetter setHash = NodeSetters.SET_HASH;
         // The compound key hash is written only when inserting or when it differs from the
         // remembered one, which avoids a redundant node update.
         if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), hash)) {
            Hashes.applyHash(hash, composer, hash, setHash);
         }
         Standards.setNodeValue(composer, materialized, NodeSetters.SET_MODIFIER);
         // The body is composed inside the node opened above; the matching end(true) closes that
         // node.
         body.render(ColumnScopes.INSTANCE, composer, flags >> 6 & 0x70 | 6);
         composer.end(true);
      }
      RestartScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.block = new ScreenUpdater(this, body, changed);
      }
   }

   /**
    * Same skip rule as content: the screen is skipped when the activity instance is unchanged and
    * the composer allows skipping.
    */
   public final void browserScreen(int changed, UiComposer composer) {
      composer.startRestartGroup(-1085394900);
      if ((((changed & 6) == 0 ? (composer.changedInstance(this) ? 4 : 2) | changed : changed) & 3) == 2 && composer.isSkipping()) {
         composer.skipToGroupEnd();
      } else {
         composer.startReplaceGroup(-730425195);
         Object remembered = composer.rememberedValue();
         DefaultPolicies empty = Slots.EMPTY;
         if (remembered == empty) {
            // The view holder starts as null and is shared by the back handler and the view
            // factory below, so both act on the same view once the factory has set it.
            remembered = Standards.mutableState(null, DefaultPolicies.structural);
            composer.updateRememberedValue(remembered);
         }
         MutableValue viewState = (MutableValue) remembered;
         composer.end(false);
         composer.startReplaceGroup(-730423127);
         boolean backChanged = composer.changedInstance(this);
         Object backValue = composer.rememberedValue();
         // Both lambdas are rebuilt only when the activity instance changes; otherwise the
         // remembered ones are reused, which keeps the back handler and the factory stable across
         // recompositions.
         if (backChanged || backValue == empty) {
            backValue = new ActionRunnable(viewState, 2, this);
            composer.updateRememberedValue(backValue);
         }
         Function0 onBack = (Function0) backValue;
         composer.end(false);
         AppUtils.backHandler(false, onBack, composer, 0);
         FillElement fill = androidx.compose.foundation.layout.c_2.b;
         composer.startReplaceGroup(-730405974);
         boolean factoryChanged = composer.changedInstance(this);
         Object factoryValue = composer.rememberedValue();
         if (factoryChanged || factoryValue == empty) {
            factoryValue = new ViewFactory(this, 2, viewState);
            composer.updateRememberedValue(factoryValue);
         }
         Function1 factory = (Function1) factoryValue;
         composer.end(false);
         // The factory's view fills the available space.
         androidx.compose.ui.viewinterop.a_2.a(factory, fill, null, composer, 48);
      }
      RestartScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.block = new ActivityAction(changed, 2, this);
      }
   }

   @Override
   public final void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      int lightScrim = BarColors.LIGHT_SCRIM;
      Function1 isDark = BarStyles.IS_DARK;
      // The status bar style uses zero scrims, while the navigation bar gets the light and dark
      // scrims; each dark flag comes from IS_DARK applied to the decor view's resources.
      BarStyle statusBarStyle = new BarStyle(0, 0, isDark);
      int scrim = BarColors.LIGHT_SCRIM;
      int darkScrim = BarColors.DARK_SCRIM;
      BarStyle navigationBarStyle = new BarStyle(scrim, darkScrim, isDark);
      View decorView = getWindow().getDecorView();
      Intrinsics.checkNotNullExpressionValue(decorView, "window.decorView");
      Resources resources = decorView.getResources();
      Intrinsics.checkNotNullExpressionValue(resources, "view.resources");
      boolean statusBarDark = (Boolean) isDark.invoke(resources);
      Resources resources1 = decorView.getResources();
      Intrinsics.checkNotNullExpressionValue(resources1, "view.resources");
      boolean navigationBarDark = (Boolean) isDark.invoke(resources1);
      EdgeToEdge edgeToEdge = new EdgeToEdge();
      Window window = getWindow();
      Intrinsics.checkNotNullExpressionValue(window, "window");
      edgeToEdge.setUp(statusBarStyle, navigationBarStyle, window, decorView, statusBarDark, navigationBarDark);
      Window window1 = getWindow();
      Intrinsics.checkNotNullExpressionValue(window1, "window");
      // The layout adjustment runs after the bars are set up, on the same window.
      edgeToEdge.adjustLayout(window1);
      // Created on every onCreate; onDestroy releases its connection.
      auth = new AuthClient(this);
      // Login state is only whether a token string is stored in the "account" preferences; a
      // stored token is not validated here.
      Boolean hasToken = getSharedPreferences("account", 0).getString("token", null) != null;
      loggedIn.setValue(hasToken);
      Intent intent = getIntent();
      Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
      // An intent with the alarm extra makes the activity show over the lock screen, turn the
      // screen on and switch content to the ringing screen.
      if (intent.getBooleanExtra("alarm", false)) {
         setShowWhenLocked(true);
         setTurnScreenOn(true);
         Boolean ringing = Boolean.TRUE;
         alarmRinging.setValue(ringing);
      }
      NavigationContent rootContent = new NavigationContent(2, this);
      ComposableFunction composable = new ComposableFunction(1388715504, rootContent, true);
      ViewGroup.LayoutParams layoutParams = ContentLayout.PARAMS;
      // When the content frame's first child is already a compose host, it is reused and only its
      // content is replaced, so no second host is added.
      View childAt = ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
      ComposeHost existing;
      if (childAt instanceof ComposeHost) {
         existing = (ComposeHost) childAt;
      } else {
         existing = null;
      }
      if (existing != null) {
         existing.setParentCompositionContext(null);
         existing.setContent(composable);
      } else {
         ComposeHost host = new ComposeHost(this);
         host.setParentCompositionContext(null);
         host.setContent(composable);
         View decorView1 = getWindow().getDecorView();
         // Each of the three checks on the decor view installs this activity only when its lookup
         // returns null, so owners already set stay in place.
         if (K_2.d(decorView1) == null) {
            K_2.f(decorView1, this);
         }
         if ((V_2) Seqs.firstOrNull(Seqs.mapNotNull(Seqs.generate(decorView1, androidx.lifecycle.W_2.h), androidx.lifecycle.W_2.i))
               == null) {
            K_2.g(decorView1, this);
         }
         if ((SavedStateOwner) Seqs.firstOrNull(Seqs.mapNotNull(Seqs.generate(decorView1, SavedStateLookup.PARENT), SavedStateLookup.OWNER)) == null) {
            ViewTrees.setSavedStateOwner(decorView1, this);
         }
         // The new host becomes the content view only after the decor view has its owners, since
         // the host looks them up when it attaches.
         setContentView(host, ContentLayout.PARAMS);
      }
   }

   @Override
   public final void onDestroy() {
      AuthClient client = this.auth;
      if (client == null) {
         Intrinsics.throwUninitializedPropertyAccessException("auth");
         throw null;
      }
      ConnectionHolder holder = (ConnectionHolder) client.connection;
      // The released flag makes this teardown run at most once per holder.
      if (!holder.released) {
         TabsConnection connection = (TabsConnection) holder.connection;
         // Binding and clearing happen under the connection's lock, so another thread using the
         // same connection sees them as one step.
         synchronized (connection) {
            if ((ServiceBinding) connection.binding != null) {
               // The context is held weakly and may already be gone; in that case the unbind is
               // skipped, but the client reference is still cleared.
               Context context = (Context) ((WeakReference) connection.contextRef).get();
               if (context != null) {
                  context.unbindService((ServiceBinding) connection.binding);
               }
               ((AtomicReference) connection.clientRef).set(null);
               DebugLog.log("CustomTabsService is disconnected");
            }
         }
         holder.released = true;
      }
      super.onDestroy();
   }

   @Override
   public final void onNewIntent(Intent intent) {
      Intrinsics.checkNotNullParameter(intent, "intent");
      super.onNewIntent(intent);
      // Same as the alarm branch of onCreate, for an alarm intent delivered to an activity that
      // already exists.
      if (intent.getBooleanExtra("alarm", false)) {
         setShowWhenLocked(true);
         setTurnScreenOn(true);
         Boolean ringing = Boolean.TRUE;
         alarmRinging.setValue(ringing);
      }
   }

   @Override
   public final void onResume() {
      super.onResume();
      // A new refresh thread starts on every resume, including the first one after onCreate.
      refresh();
   }

   public final void homeScreen(int changed, UiComposer composer) {
      composer.startRestartGroup(731156787);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (composer.changedInstance(this) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }
      if ((dirty & 3) == 2 && composer.isSkipping()) {
         composer.skipToGroupEnd();
      } else {
         Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.b);
         composer.startReplaceGroup(1231332334);
         Object settingsValue = composer.rememberedValue();
         DefaultPolicies empty = Slots.EMPTY;
         DefaultPolicies structural = DefaultPolicies.structural;
         // Settings are read from the "alarm" preferences only on first composition, with defaults
         // of off, 7:00 and a 30-minute window; later changes go through the remembered state.
         if (settingsValue == empty) {
            Intrinsics.checkNotNullParameter(context, "c");
            SharedPreferences sharedPreferences = context.getSharedPreferences("alarm", 0);
            boolean enabled = sharedPreferences.getBoolean("on", false);
            int hour = sharedPreferences.getInt("hour", 7);
            int minute = sharedPreferences.getInt("minute", 0);
            int windowMinutes = sharedPreferences.getInt("window", 30);
            settingsValue = Standards.mutableState(new AlarmSettings(hour, minute, windowMinutes, enabled), structural);
            composer.updateRememberedValue(settingsValue);
         }
         MutableValue settings = (MutableValue) settingsValue;
         composer.end(false);
         composer.startReplaceGroup(1231334781);
         Object deniedValue = composer.rememberedValue();
         if (deniedValue == empty) {
            deniedValue = Standards.mutableState(Boolean.FALSE, structural);
            composer.updateRememberedValue(deniedValue);
         }
         MutableValue denied = (MutableValue) deniedValue;
         composer.end(false);
         composer.startReplaceGroup(1231336598);
         Object grantedValue = composer.rememberedValue();
         if (grantedValue == empty) {
            Intrinsics.checkNotNullParameter(context, "c");
            String[] permissions = Permissions.REQUIRED;
            int granted = 0;
            // Counts granted permissions among the first three entries of REQUIRED, so REQUIRED
            // must hold at least three; e.g. two granted gives a starting count of 2, later
            // updated by the permission callback.
            for (int index = 0; index < 3; index++) {
               if (context.checkSelfPermission(permissions[index]) == 0) {
                  granted++;
               }
            }
            grantedValue = Standards.mutableIntState(granted);
            composer.updateRememberedValue(grantedValue);
         }
         IntValue grantedCount = (IntValue) grantedValue;
         composer.end(false);
         ResultContract startContract = new ResultContract(0);
         composer.startReplaceGroup(1231349715);
         // The start callback is rebuilt when the activity or the context changes, and it writes
         // into the denied state that the warning text below reads.
         boolean startCallbackChanged = composer.changedInstance(this) | composer.changedInstance(context);
         Object startCallbackValue = composer.rememberedValue();
         if (startCallbackChanged || startCallbackValue == empty) {
            startCallbackValue = new PermissionCallback(this, context, denied);
            composer.updateRememberedValue(startCallbackValue);
         }
         Function1 startCallback = (Function1) startCallbackValue;
         composer.end(false);
         ActivityLauncher startLauncher = AppHelper.rememberLauncher(startContract, startCallback, composer);
         ResultContract permissionContract = new ResultContract(0);
         composer.startReplaceGroup(1231359020);
         boolean permissionCallbackChanged = composer.changedInstance(context) | composer.changedInstance(this);
         Object permissionCallbackValue = composer.rememberedValue();
         if (permissionCallbackChanged || permissionCallbackValue == empty) {
            // Takes the granted count, so results from the permission launcher can update the
            // figure the health section shows.
            permissionCallbackValue = new PermissionCallback(context, this, grantedCount);
            composer.updateRememberedValue(permissionCallbackValue);
         }
         Function1 permissionCallback = (Function1) permissionCallbackValue;
         composer.end(false);
         ActivityLauncher permissionLauncher = AppHelper.rememberLauncher(permissionContract, permissionCallback, composer);
         // Reading the service's recording state here makes this screen recompose when tracking
         // starts or stops.
         boolean tracking = (Boolean) TrackingService.recordingState.getValue();
         UiModifier fill = androidx.compose.foundation.layout.c_2.b;
         Object[] inputs = new Object[0];
         AuthClient saver = ScrollPosition.SAVER;
         boolean initChanged = composer.changedInt(0);
         Object initValue = composer.rememberedValue();
         if (initChanged || initValue == empty) {
            initValue = new ScrollInit(0);
            composer.updateRememberedValue(initValue);
         }
         // The scroll position starts at 0 and is saved through SAVER, so it survives activity
         // recreation as well as recomposition.
         ScrollPosition scroll = (ScrollPosition) ViewTrees.rememberSaveable(inputs, saver, (Function0) initValue, composer, 0, 4);
         androidx.compose.foundation.d_2 scrollElement = new androidx.compose.foundation.d_2(scroll, false, null, true);
         UiModifier scrolled = fill.then(new ElementModifier(scrollElement));
         float padding = 16;
         UiModifier padded = androidx.compose.foundation.layout.b_2.c(scrolled, padding);
         Spacing top = Spacings.TOP;
         SpacingAlignment defaultAlignment = SpacingAlignment.DEFAULT;
         // Children are stacked from the top with 16 spacing, aligned to the start, inside 16
         // padding on a scrolling modifier.
         ColumnPolicy policy = Columns.measurePolicy(new SpacedBy(padding, true, defaultAlignment), Alignments.START, composer, 6);
         int hash = composer.compoundKeyHash;
         LocalMap locals = composer.currentLocalMap();
         UiModifier materialized = Modifiers.materialize(composer, padded);
         UiNode.FACTORY.getClass();
         NodeConstructor constructor = NodeSetters.CONSTRUCTOR;
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(constructor);
         } else {
            composer.useNode();
         }
         Standards.setNodeValue(composer, policy, NodeSetters.SET_MEASURE_POLICY);
         Standards.setNodeValue(composer, locals, NodeSetters.SET_LOCALS);
         HashSetter setHash = NodeSetters.SET_HASH;
         if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), hash)) {
            Hashes.applyHash(hash, composer, hash, setHash);
         }
         Standards.setNodeValue(composer, materialized, NodeSetters.SET_MODIFIER);
         UpdateInfo updateInfo = (UpdateInfo) update.getValue();
         composer.startReplaceGroup(1731600606);
         ReadableState deniedState;
         // The install button is shown only when update info is set; its action is rebuilt when
         // the context or the update info changes.
         if (updateInfo == null) {
            deniedState = denied;
         } else {
            composer.startReplaceGroup(-114962135);
            boolean installChanged = composer.changedInstance(context) | composer.changed(updateInfo);
            Object installValue = composer.rememberedValue();
            if (installChanged || installValue == empty) {
               installValue = new UpdateInstaller(context, updateInfo, 1);
               composer.updateRememberedValue(installValue);
            }
            Function0 install = (Function0) installValue;
            composer.end(false);
            FillElement fillWidth = androidx.compose.foundation.layout.c_2.a;
            ComposableFunction installLabel = Lambdas.composable(755314173, new LabelContent(2, updateInfo), composer);
            deniedState = denied;
            Buttons.outlinedButton(install, fillWidth, false, null, null, null, null, null, null, installLabel, composer, 805306416, 508);
         }
         composer.end(false);
         // The label follows the tracking state: the stop text while recording, the start text
         // otherwise.
         String buttonLabel = Strings.resource(tracking ? R.string.stop_tracking : R.string.start_tracking, composer);
         composer.startReplaceGroup(1731610782);
         // Rebuilt when tracking, the context, the activity or the launcher changes, so a click
         // always acts on the current tracking state.
         boolean actionChanged = composer.changedBoolean(tracking) | composer.changedInstance(context) | composer.changedInstance(this) | composer.changedInstance(startLauncher);
         Object actionValue = composer.rememberedValue();
         if (actionChanged || actionValue == empty) {
            actionValue = new PermissionRequestAction(tracking, context, this, startLauncher);
            composer.updateRememberedValue(actionValue);
         }
         Function0 action = (Function0) actionValue;
         composer.end(false);
         // The activity's change bits are moved into the third parameter slot, where actionButton
         // takes its activity argument.
         int thisFlags = dirty << 6 & 0x380;
         actionButton(buttonLabel, action, composer, thisFlags);
         String statusText = Strings.resource(tracking ? R.string.status_recording : R.string.status_idle, composer);
         LocalKey colors = ColorSchemes.LOCAL;
         Texts.text(statusText, null, ((Palette) composer.consume(colors)).statusColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
               composer, 0, 0, 131066);
         composer.startReplaceGroup(1731625115);
         // The warning appears only after the start callback has set the denied state to true.
         if ((Boolean) deniedState.getValue()) {
            Texts.text(Strings.resource(R.string.recording_denied, composer), null, ((Palette) composer.consume(colors)).warningColor, 0L, null, null, null, 0L, null, null, 0L, 0,
                  false, 0, 0, null, null, composer, 0, 0, 131066);
         }
         composer.end(false);
         composer.startReplaceGroup(1731628615);
         IntValue unsynced = unsyncedCount;
         // Example: with 3 unsynced nights and no recording, the pending text is formatted with 3;
         // it is hidden at 0 or while recording.
         if (unsynced.intValue() > 0 && !tracking) {
            Object[] formatArgs = {unsynced.intValue()};
            composer.consume(AndroidCompositionLocals_androidKt.a);
            Texts.text(((Context) composer.consume(AndroidCompositionLocals_androidKt.b)).getResources()
                  .getString(R.string.pending_nights, Arrays.copyOf(formatArgs, 1)), null, 0L, 0L, null, null, null, 0L, null, null,
                  0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
         }
         composer.end(false);
         String alarmTitle = Strings.resource(R.string.alarm_title, composer);
         ComposableFunction alarmContent = Lambdas.composable(1548203442, new ScreenContentLambda(context, 1, settings), composer);
         // With 0x30 set, section skips its own change check on the body and takes the bits as
         // given.
         int sectionFlags = thisFlags | 0x30;
         section(alarmTitle, alarmContent, composer, sectionFlags);
         section(Strings.resource(R.string.health_title, composer), Lambdas.composable(759312809, new AlarmSectionContent(permissionLauncher, this, grantedCount), composer), composer, sectionFlags);
         composer.startReplaceGroup(1731679965);
         boolean textActionChanged = composer.changedInstance(this);
         Object textActionValue = composer.rememberedValue();
         if (textActionChanged || textActionValue == empty) {
            textActionValue = new BackgroundWorker(this, 0);
            composer.updateRememberedValue(textActionValue);
         }
         Function0 textAction = (Function0) textActionValue;
         composer.end(false);
         // The text button is enabled only while not tracking.
         Buttons.textButton(textAction, null, !tracking, null, null, null, null, null, null,
               Lambdas.composable(-1360957466, new LabelContent(4, context), composer), composer, 805306368, 506);
         // Closes the column node opened above.
         composer.end(true);
      }
      RestartScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.block = new ActivityAction(changed, 1, this);
      }
   }

   public final void section(String title, ComposableFunction body, UiComposer composer, int changed) {
      composer.startRestartGroup(1565981932);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (composer.changed(title) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }
      // Same two-parameter rule as actionButton: title uses bits 2 and 4, body uses 0x10 and 0x20,
      // and the group is skipped only when both are unchanged.
      if ((((changed & 0x30) == 0 ? dirty | (composer.changedInstance(body) ? 32 : 16) : dirty) & 0x13) == 18 && composer.isSkipping()) {
         composer.skipToGroupEnd();
      } else {
         // The card fills the width and draws the title and the body through one remembered
         // lambda.
         Buttons.card(androidx.compose.foundation.layout.c_2.a, null, null, null, null,
               Lambdas.composable(1651851322, new ScreenContentLambda(title, 2, body), composer), composer, 196614);
      }
      RestartScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.block = new ActionDispatcher(this, title, body, changed, 0);
      }
   }

   // The sync job runs once the network is available; scheduling it again replaces a pending one.
   public final void startBackgroundSync() {
      getSystemService(android.app.job.JobScheduler.class).schedule(new android.app.job.JobInfo.Builder(1,
            new android.content.ComponentName(this, SyncJob.class)).setRequiredNetworkType(android.app.job.JobInfo.NETWORK_TYPE_ANY).build());
   }

   /**
    * Each call starts its own thread and returns it; the caller may join it or ignore it.
    */
   public final WorkerThread refresh() {
      BackgroundWorker worker = new BackgroundWorker(this, 1);
      WorkerThread thread = new WorkerThread(worker);
      thread.start();
      return thread;
   }
}
