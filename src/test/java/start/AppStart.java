package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import server.Infosec;
import server.Servers;
import server.StandInServer;

/**
 * The app's start under Robolectric (README: "Start the app"): launches the launcher activity as
 * Android would, follows each activity it starts, and after every step prints what is on screen
 * and saves a picture of it in target/screens. Steps come from -Dsteps, separated by ';':
 * "tap:TEXT" taps the view showing TEXT (or the view with that id name) if it is enabled, "type:ID=TEXT" types TEXT into that
 * field (OUTER/ID: the field ID inside the view OUTER; or the Compose field showing or labelled ID), "drag:X=Y" drags the
 * view showing X onto the one showing Y, "relaunch" finishes every activity and starts the app again with its data, "date:ID=YYYY-MM-DD" picks that date in the field's date picker, "sms:ID" types the code that the
 * stand-in sign-in service last sent by SMS into that field, "push:KEY=VALUE&KEY=VALUE" hands a push message with that
 * data to the app's messaging service, "notification" taps the latest notification (or opens its full-screen intent), "back" presses back,
 * "wait" lets the main looper run, "wait:N" lets N seconds pass on the device's clock (DeviceApp.pass), "pick:FILE" answers the app's latest request to another app (a file picker, the camera) with the
 * file FILE (a .pdf or .jpg made here) that the other app serves, "allow" and "deny" answer the app's latest request for
 * permissions as a person taps Allow or Deny. -Dlink=URI starts the app from a link instead of its launcher. It is not a test:
 * surefire runs it only when named.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = DeviceApp.class, shadows = AppStart.Requests.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    private Activity current;

    /** The results that wait for the activity that asked for them (Android's resultTo), until it comes back. */
    private final java.util.Map<Activity, java.util.List<Object[]>> results = new java.util.HashMap<>();
    /** The activities below the current one, with the intent that started each one above them. */
    private final java.util.Deque<Activity> below = new java.util.ArrayDeque<>();
    private final java.util.Deque<Intent> started = new java.util.ArrayDeque<>();
    /** Activities started and not yet opened, oldest first: as on Android, the latest of a batch ends on top. */
    private final java.util.Deque<Intent> queued = new java.util.ArrayDeque<>();
    private int shot;
    /** The latest intent that the app handed to another app. */
    private Intent other;
    /** The intent that starts the app (the launcher's, or -Dlink's); "relaunch" starts it again. */
    private Intent launch;
    /** Each open activity's controller, which "relaunch" finishes it through. */
    private final java.util.Map<Activity, org.robolectric.android.controller.ActivityController<? extends Activity>> controllers = new java.util.HashMap<>();

    @Test
    public void start() throws Exception {
        // Binding one of the app's own services creates it and hands its onBind binder over, as Android does.
        System.setProperty("robolectric.bindRealServices", "true");
        // The app's servers run on this machine; the "debug_endpoint" setting points the app at them.
        StandInServer server = Servers.start();
        RuntimeEnvironment.getApplication().getSharedPreferences("obnetec_online", 0).edit()
                .putString("debug_endpoint", server.url()).commit();
        // Android creates the content providers that the manifest declares when the process starts.
        for (ProviderInfo provider : RuntimeEnvironment.getApplication().getPackageManager().getPackageInfo(
                RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA).providers) {
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
        }
        // At the app's first start Firebase hands its messaging service the device's token.
        DeviceApp.firstToken();
        viewerApp();
        storeApp();
        pickerApp();
        Calendar calendar = calendarApp();
        launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        if (System.getProperty("link") != null) {
            // A link opened from outside the app starts the activity that the manifest gives it.
            launch = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(System.getProperty("link")));
            android.content.pm.ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
            if (target == null) {
                System.out.println("== no activity takes the link " + launch.getData());
                return;
            }
            launch.setClassName(target.activityInfo.packageName, target.activityInfo.name);
        }
        open(launch);
        for (String step : System.getProperty("steps", "").split(";")) {
            step = step.trim();
            if (step.isEmpty()) {
                continue;
            }
            System.out.println("== step: " + step);
            if (step.startsWith("tap:")) {
                View view = nth(top(), step.substring(4));
                if (view == null && composeAct(top(), step.substring(4), null)) {
                    System.out.println("   tapped compose node");
                } else if (view == null) {
                    System.out.println("   nothing shows \"" + step.substring(4) + "\"");
                } else {
                    while (!view.isClickable() && view.getParent() instanceof View && !(view.getParent() instanceof android.widget.AdapterView)) {
                        view = (View) view.getParent();
                    }
                    if (!view.isEnabled()) {
                        // A user can't press a disabled control.
                        System.out.println("   \"" + step.substring(4) + "\" is disabled");
                    } else if (!view.isClickable() && view.getParent() instanceof android.widget.AdapterView) {
                        // A list's row: the list takes the row's click.
                        android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) view.getParent();
                        list.performItemClick(view, list.getPositionForView(view), list.getItemIdAtPosition(list.getPositionForView(view)));
                    } else {
                        view.performClick();
                    }
                }
            } else if (step.startsWith("type:") && step.contains("=")) {
                // "type:=T": the first Compose text field, where a field shows no label.
                View view = step.indexOf('=') == 5 ? null : find(top(), step.substring(5, step.indexOf('=')));
                if (view instanceof TextView) {
                    ((TextView) view).setText(step.substring(step.indexOf('=') + 1));
                } else if (view == null && composeAct(top(), step.substring(5, step.indexOf('=')), step.substring(step.indexOf('=') + 1))) {
                    System.out.println("   typed into compose field");
                } else {
                    System.out.println("   no text field \"" + step.substring(5, step.indexOf('=')) + "\"");
                }
            } else if (step.startsWith("date:") && step.contains("=")) {
                // A date field takes its value from the date picker that opens when it gets focus.
                View view = find(top(), step.substring(5, step.indexOf('=')));
                view.setFocusableInTouchMode(true);
                view.requestFocus();
                shadowOf(Looper.getMainLooper()).idle();
                android.app.DatePickerDialog picker = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
                String[] ymd = step.substring(step.indexOf('=') + 1).split("-");
                picker.updateDate(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]) - 1, Integer.parseInt(ymd[2]));
                picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
            } else if (step.startsWith("sms:")) {
                // The stand-in sign-in service sends its codes to an outbox instead of a phone.
                java.util.List<String> outbox = server.part(Infosec.class).outbox;
                String sent = outbox.get(outbox.size() - 1);
                ((TextView) find(top(), step.substring(4))).setText(sent.substring(sent.indexOf(": ") + 2));
            } else if (step.startsWith("push:")) {
                // A push message as the messaging service that the manifest declares gets it: "push:KEY=VALUE&KEY=VALUE".
                com.google.firebase.messaging.FirebaseMessagingService service = DeviceApp.messagingService();
                if (service == null) {
                    System.out.println("   no service takes push messages");
                } else {
                    com.google.firebase.messaging.RemoteMessage.Builder message =
                            new com.google.firebase.messaging.RemoteMessage.Builder("stand-in@fcm.googleapis.com");
                    for (String pair : step.substring(5).split("&")) {
                        message.addData(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
                    }
                    service.onMessageReceived(message.build());
                }
            } else if (step.equals("notification")) {
                // Taps the latest notification: its content intent starts what it holds.
                java.util.List<android.app.Notification> posted = shadowOf(RuntimeEnvironment.getApplication()
                        .getSystemService(android.app.NotificationManager.class)).getAllNotifications();
                if (posted.isEmpty()) {
                    System.out.println("   no notification");
                } else {
                    android.app.Notification latest = posted.get(posted.size() - 1);
                    System.out.println("   notification: " + latest.extras.getCharSequence(android.app.Notification.EXTRA_TITLE)
                            + " / " + latest.extras.getCharSequence(android.app.Notification.EXTRA_TEXT));
                    // An incoming call's notification has no content intent: Android shows its full-screen intent.
                    android.app.PendingIntent opens = latest.contentIntent != null ? latest.contentIntent : latest.fullScreenIntent;
                    if (opens == null) {
                        System.out.println("   the notification has no intent to open");
                    } else {
                        open(shadowOf(opens).getSavedIntent());
                        continue;
                    }
                }
            } else if (step.startsWith("pick:") && other == null) {
                System.out.println("   no app was asked for a file");
            } else if (step.startsWith("pick:")) {
                android.net.Uri file = Files.write(step.substring(5));
                android.net.Uri output = other.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
                if (output != null) {
                    // The camera writes its picture where the app asked.
                    try (java.io.OutputStream out = current.getContentResolver().openOutputStream(output)) {
                        out.write(java.nio.file.Files.readAllBytes(new File(Files.DIR, file.getLastPathSegment()).toPath()));
                    }
                }
                shadowOf(current).receiveResult(other, Activity.RESULT_OK, new Intent().setData(file).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
            } else if (step.startsWith("drag:") && step.contains("=")) {
                View from = nth(top(), step.substring(5, step.indexOf('=')));
                View onto = nth(top(), step.substring(step.indexOf('=') + 1));
                if (from == null || onto == null) {
                    System.out.println("   nothing shows \"" + (from == null ? step.substring(5, step.indexOf('=')) : step.substring(step.indexOf('=') + 1)) + "\"");
                } else {
                    drag(from, onto);
                }
            } else if (step.equals("relaunch")) {
                // A later launch: every activity finishes, the app (its data, its process) stays, and it starts again.
                for (Activity activity = current; activity != null; activity = below.poll()) {
                    activity.finish();
                    controllers.remove(activity).close();
                }
                started.clear();
                results.clear();
                current = null;
                while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
                    // What the finished screens had started is gone with them.
                }
                open(launch);
                continue;
            } else if (step.equals("allow") || step.equals("deny")) {
                if (!answer(current, step.equals("allow"))) {
                    System.out.println("   no permission request");
                }
            } else if (step.equals("back")) {
                current.onBackPressed();
            } else if (step.startsWith("wait:")) {
                DeviceApp.pass(Integer.parseInt(step.substring(5)));
            }
            settle();
        }
        System.out.println("== requests the servers got: " + server.log);
        try (android.database.Cursor events = calendar.db.rawQuery("SELECT title, datetime(dtstart / 1000, 'unixepoch') FROM Events", null)) {
            while (events.moveToNext()) {
                System.out.println("== the device's calendar: " + events.getString(0) + " at " + events.getString(1) + " UTC");
            }
        }
        server.stop();
    }

    /**
     * Answers the activity's pending permission request as a person taps Allow (the permissions are granted) or Deny
     * (none is, and shouldShowRequestPermissionRationale then answers true for them, as on Android after a first
     * denial), and hands the results back to the activity as Android does. False where no request waits.
     */
    static boolean answer(Activity asker, boolean allow) {
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(asker).getLastRequestedPermission();
        if (asked == null || !ANSWERED.add(asked)) {
            return false;
        }
        int[] results = new int[asked.requestedPermissions.length];
        java.util.Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        for (String permission : asked.requestedPermissions) {
            if (allow) {
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission);
            } else {
                shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
            }
        }
        asker.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
        return true;
    }

    /** The requests answered, each once, as the system's dialog closes on the answer. */
    private static final java.util.Set<Object> ANSWERED = java.util.Collections.newSetFromMap(new java.util.WeakHashMap<>());

    /** The device has another app that views documents and pictures; the app hands files to it. */
    static void viewerApp() throws Exception {
        android.content.IntentFilter views = new android.content.IntentFilter(Intent.ACTION_VIEW);
        views.addCategory(Intent.CATEGORY_DEFAULT);
        views.addDataType("application/pdf");
        views.addDataType("image/*");
        otherApp(new android.content.ComponentName("viewer.app", "viewer.app.ViewActivity"), views);
    }

    /** The device has an app store that opens market: links (the app's checks for one find it). */
    static void storeApp() {
        android.content.IntentFilter opens = new android.content.IntentFilter(Intent.ACTION_VIEW);
        opens.addCategory(Intent.CATEGORY_DEFAULT);
        opens.addDataScheme("market");
        otherApp(new android.content.ComponentName("store.app", "store.app.StoreActivity"), opens);
    }

    /** Another app on the device, whose activity takes the intents that the filter matches. */
    private static void otherApp(android.content.ComponentName activity, android.content.IntentFilter takes) {
        org.robolectric.shadows.ShadowPackageManager packages = org.robolectric.Shadows.shadowOf(
                RuntimeEnvironment.getApplication().getPackageManager());
        packages.addActivityIfNotPresent(activity);
        packages.addIntentFilterForActivity(activity, takes);
    }

    /** The device's calendar app, whose provider holds the member's account's calendar. */
    static Calendar calendarApp() {
        return Robolectric.buildContentProvider(Calendar.class).create(Calendar.AUTHORITY).get();
    }

    /** And an app that gives files: a file picker, a gallery, a camera ("pick:FILE" answers them, from Files). */
    static void pickerApp() throws Exception {
        Robolectric.buildContentProvider(Files.class).create(Files.AUTHORITY);
        org.robolectric.shadows.ShadowPackageManager packages = org.robolectric.Shadows.shadowOf(
                RuntimeEnvironment.getApplication().getPackageManager());
        android.content.ComponentName pickApp = new android.content.ComponentName("picker.app", "picker.app.PickActivity");
        packages.addActivityIfNotPresent(pickApp);
        for (String action : new String[] {Intent.ACTION_GET_CONTENT, Intent.ACTION_OPEN_DOCUMENT, Intent.ACTION_PICK, android.provider.MediaStore.ACTION_IMAGE_CAPTURE}) {
            android.content.IntentFilter picks = new android.content.IntentFilter(action);
            picks.addCategory(Intent.CATEGORY_DEFAULT);
            if (!action.equals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE)) {
                picks.addCategory(Intent.CATEGORY_OPENABLE);
                picks.addDataType("*/*");
            }
            packages.addIntentFilterForActivity(pickApp, picks);
        }
    }

    /**
     * Taps the Compose node whose text, field text, content description or click label holds WHAT (or the nearest node
     * above it that takes a tap), or, with TYPED, types it into the first text field at or below the nearest such node
     * (a field's label and text are its own nodes). A disabled node is not tapped: it prints so.
     */
    private boolean composeAct(View view, String what, String typed) {
        if (view instanceof androidx.compose.ui.node.RootForTest) {
            return composeAct(((androidx.compose.ui.node.RootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), what, typed);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (composeAct(((ViewGroup) view).getChildAt(i), what, typed)) return true;
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    private boolean composeAct(androidx.compose.ui.semantics.SemanticsNode node, String what, String typed) {
        androidx.compose.ui.semantics.SemanticsConfiguration c = node.getConfig();
        String all = String.valueOf(c.getOrElseNullable(androidx.compose.ui.semantics.SemanticsProperties.INSTANCE.getText(), () -> null))
                + String.valueOf(c.getOrElseNullable(androidx.compose.ui.semantics.SemanticsProperties.INSTANCE.getEditableText(), () -> null))
                + String.valueOf(c.getOrElseNullable(androidx.compose.ui.semantics.SemanticsProperties.INSTANCE.getContentDescription(), () -> null));
        androidx.compose.ui.semantics.AccessibilityAction<?> click = c.getOrElseNullable(androidx.compose.ui.semantics.SemanticsActions.INSTANCE.getOnClick(), () -> null);
        if (click != null) all += click.getLabel();
        if (all.contains(what)) {
            for (androidx.compose.ui.semantics.SemanticsNode n = node; n != null; n = n.getParent()) {
                androidx.compose.ui.semantics.SemanticsNode target = typed == null ? n : field(n);
                androidx.compose.ui.semantics.AccessibilityAction<?> a = target == null ? null : (androidx.compose.ui.semantics.AccessibilityAction<?>)
                        target.getConfig().getOrElseNullable((androidx.compose.ui.semantics.SemanticsPropertyKey<Object>) (Object) (typed == null
                        ? androidx.compose.ui.semantics.SemanticsActions.INSTANCE.getOnClick()
                        : androidx.compose.ui.semantics.SemanticsActions.INSTANCE.getSetText()), () -> null);
                if (a == null || a.getAction() == null) continue;
                if (target.getConfig().contains(androidx.compose.ui.semantics.SemanticsProperties.INSTANCE.getDisabled())) {
                    System.out.println("   \"" + what + "\" is disabled");
                } else if (typed == null) {
                    ((kotlin.jvm.functions.Function0<?>) a.getAction()).invoke();
                } else {
                    ((kotlin.jvm.functions.Function1<Object, ?>) a.getAction()).invoke(new androidx.compose.ui.text.AnnotatedString(typed,
                            java.util.Collections.emptyList(), java.util.Collections.emptyList()));
                }
                return true;
            }
        }
        for (androidx.compose.ui.semantics.SemanticsNode child : node.getChildren()) {
            if (composeAct(child, what, typed)) return true;
        }
        return false;
    }

    /** The first Compose text field at or below the node. */
    private static androidx.compose.ui.semantics.SemanticsNode field(androidx.compose.ui.semantics.SemanticsNode node) {
        if (node.getConfig().contains(androidx.compose.ui.semantics.SemanticsActions.INSTANCE.getSetText())) {
            return node;
        }
        for (androidx.compose.ui.semantics.SemanticsNode child : node.getChildren()) {
            androidx.compose.ui.semantics.SemanticsNode found = field(child);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Drags as a finger does: presses the view FROM (in a list's row, the row's view that takes a long press) until the
     * long press starts the drag, moves step by step onto ONTO, and lifts; the screen lays out between moves.
     */
    private void drag(View from, View onto) {
        View row = from;
        while (row.getParent() instanceof View && !(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        View press = row.getParent() instanceof androidx.recyclerview.widget.RecyclerView ? longClickable(row) : null;
        float[] a = center(press != null ? press : from);
        float[] b = center(onto);
        // A finger that drops onto a view moves a little past its near edge (a list swaps rows only then).
        b[0] += Math.signum(b[0] - a[0]) * onto.getWidth() / 4f;
        b[1] += Math.signum(b[1] - a[1]) * onto.getHeight() / 4f;
        View root = top();
        long down = android.os.SystemClock.uptimeMillis();
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, a[0], a[1], 0));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(android.view.ViewConfiguration.getLongPressTimeout()
                + android.view.ViewConfiguration.getTapTimeout() + 100));
        for (int i = 1; i <= 20; i++) {
            layout(root);
            root.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), android.view.MotionEvent.ACTION_MOVE,
                    a[0] + (b[0] - a[0]) * i / 20, a[1] + (b[1] - a[1]) * i / 20, 0));
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        }
        layout(root);
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), android.view.MotionEvent.ACTION_UP, b[0], b[1], 0));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    /** "X#N": the Nth view (from 1) that shows X or has the id name X, where several do (a grid of icons); else find's. */
    private View nth(View root, String what) {
        if (!what.matches(".*#\\d+")) {
            return find(root, what);
        }
        String shows = what.substring(0, what.lastIndexOf('#'));
        java.util.List<View> all = new java.util.ArrayList<>();
        java.util.Deque<View> views = new java.util.ArrayDeque<>(java.util.List.of(root));
        while (!views.isEmpty()) {
            View view = views.poll();
            if (view.getVisibility() != View.VISIBLE) continue;
            if (shows.equals(idName(view)) || view instanceof TextView && shows.contentEquals(((TextView) view).getText())) all.add(view);
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) views.add(((ViewGroup) view).getChildAt(i));
        }
        int n = Integer.parseInt(what.substring(what.lastIndexOf('#') + 1));
        return n >= 1 && n <= all.size() ? all.get(n - 1) : null;
    }

    private static View longClickable(View view) {
        if (view.getVisibility() != View.VISIBLE || view.isLongClickable()) {
            return view.getVisibility() == View.VISIBLE ? view : null;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = longClickable(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    private static float[] center(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new float[] {at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f};
    }

    private static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        System.out.println("== activity: " + type.getName());
        if (current != null) {
            below.push(current);
            started.push(intent);
        }
        org.robolectric.android.controller.ActivityController<? extends Activity> controller =
                Robolectric.buildActivity(type, intent).create();
        current = controller.get();
        controllers.put(current, controller);
        if (current.isFinishing()) {
            // An activity that finishes as it is created never shows, as on a device.
            System.out.println("   finished as it started");
        } else {
            controller.start().postCreate(null).resume().visible();
        }
        settle();
    }

    /** Runs the main looper, follows the activities started meanwhile, then shows the screen. */
    private void settle() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        for (Intent service; (service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            // A service of the app that it starts runs, as Android runs it.
            System.out.println("== service: " + service.getComponent().getClassName());
            Robolectric.buildService(Class.forName(service.getComponent().getClassName()).asSubclass(android.app.Service.class),
                    service).create().startCommand(0, 1);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Robolectric hands the started intents back latest first.
        for (Intent next; (next = shadowOf(current).getNextStartedActivity()) != null; ) {
            if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) {
                // The system's permission dialog, which "allow" or "deny" answers.
                System.out.println("== the app asks for " + java.util.Arrays.toString(
                        next.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")) + " (allow / deny)");
            } else if (next.getComponent() == null) {
                // An intent for another app (a call, an e-mail, a web page): Android would hand it to that app.
                other = next;
                System.out.println("== intent for another app: " + next.getAction() + " " + next.getData()
                        + (next.getExtras() == null ? "" : " " + next.getExtras()));
            } else {
                queued.push(next);
            }
        }
        if (!queued.isEmpty()) {
            open(queued.pop());
            return;
        }
        if (current.isFinishing() && !below.isEmpty()) {
            // As Android does: the finished one's result goes to the activity that started it for a result, which gets it
            // (with any others that wait for it) as it comes back; the activity below comes back.
            Activity finished = current;
            Intent request = started.pop();
            Activity asker = Requests.ASKERS.remove(request);
            if (asker != null) {
                results.computeIfAbsent(asker, a -> new java.util.ArrayList<>()).add(
                        new Object[] {request, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent()});
            }
            current = below.pop();
            System.out.println("== back to: " + current.getClass().getName());
            for (Object[] result : results.getOrDefault(current, java.util.List.of())) {
                shadowOf(current).receiveResult((Intent) result[0], (Integer) result[1], (Intent) result[2]);
            }
            results.remove(current);
            settle();
            return;
        }
        show();
    }

    private View top() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        android.content.Context owner = dialog == null ? null : dialog.getContext();
        while (owner instanceof android.content.ContextWrapper && !(owner instanceof Activity)) {
            owner = ((android.content.ContextWrapper) owner).getBaseContext();
        }
        if (dialog != null && dialog.isShowing() && owner == current) {
            return dialog.getWindow().getDecorView();
        }
        return current.getWindow().getDecorView();
    }

    private void show() throws IOException {
        View root = top();
        print(root, "");
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        File file = new File(dir, String.format("%02d-%s.png", ++shot, current.getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   picture: " + file);
    }

    private void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        String id = idName(view);
        if (id != null) {
            line.append(" #").append(id);
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        if (view instanceof androidx.compose.ui.node.RootForTest) {
            print(((androidx.compose.ui.node.RootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), indent + "  ");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }

    /** Prints the texts and content descriptions of a Compose screen's nodes ("tap" where a node takes a click). */
    private static void print(androidx.compose.ui.semantics.SemanticsNode node, String indent) {
        androidx.compose.ui.semantics.SemanticsConfiguration c = node.getConfig();
        Object text = c.getOrElseNullable(androidx.compose.ui.semantics.SemanticsProperties.INSTANCE.getText(), () -> null);
        Object field = c.getOrElseNullable(androidx.compose.ui.semantics.SemanticsProperties.INSTANCE.getEditableText(), () -> null);
        Object label = c.getOrElseNullable(androidx.compose.ui.semantics.SemanticsProperties.INSTANCE.getContentDescription(), () -> null);
        androidx.compose.ui.semantics.AccessibilityAction<?> click = c.getOrElseNullable(androidx.compose.ui.semantics.SemanticsActions.INSTANCE.getOnClick(), () -> null);
        if (text != null || field != null || label != null || click != null && click.getLabel() != null) {
            System.out.println(indent + "compose" + (text == null ? "" : " " + text) + (field == null ? "" : " \"" + field + "\"")
                    + (label == null ? "" : " " + label) + (click == null ? "" : click.getLabel() == null ? " tap" : " tap \"" + click.getLabel() + "\""));
        }
        for (androidx.compose.ui.semantics.SemanticsNode child : node.getChildren()) {
            print(child, indent);
        }
    }

    /**
     * The device's calendar (its calendar provider, with the member's account's calendar): events and their reminders
     * are kept in a database, and a query of the events' instances in a time range reads them back.
     */
    public static class Calendar extends ContentProvider {
        static final String AUTHORITY = android.provider.CalendarContract.AUTHORITY;
        android.database.sqlite.SQLiteDatabase db;

        @Override public boolean onCreate() {
            db = android.database.sqlite.SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE Calendars (_id INTEGER PRIMARY KEY, ownerAccount TEXT, isPrimary INTEGER)");
            db.execSQL("INSERT INTO Calendars (ownerAccount, isPrimary) VALUES ('member@device', 1)");
            db.execSQL("CREATE TABLE Events (_id INTEGER PRIMARY KEY, calendar_id INTEGER, title TEXT, dtstart INTEGER,"
                    + " dtend INTEGER, eventLocation TEXT, eventTimezone TEXT, hasAlarm INTEGER)");
            db.execSQL("CREATE TABLE Reminders (_id INTEGER PRIMARY KEY, event_id INTEGER, method INTEGER, minutes INTEGER)");
            // An event's one instance: a calendar's events here do not repeat.
            db.execSQL("CREATE VIEW Instances AS SELECT _id, _id AS event_id, calendar_id, title, dtstart AS begin,"
                    + " dtend AS end, 1 AS visible FROM Events");
            return true;
        }

        /** The table that URI names: calendars, events, reminders, or instances (instances/when/BEGIN/END). */
        private static String table(android.net.Uri uri) {
            String first = uri.getPathSegments().get(0);
            return Character.toUpperCase(first.charAt(0)) + first.substring(1);
        }

        @Override public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String order) {
            if (table(uri).equals("Instances")) {
                java.util.List<String> range = uri.getPathSegments();
                selection = and(selection, "begin <= " + Long.parseLong(range.get(3)) + " AND end >= " + Long.parseLong(range.get(2)));
            }
            return db.query(table(uri), projection, selection, args, null, null, order);
        }

        @Override public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            return android.content.ContentUris.withAppendedId(uri, db.insertOrThrow(table(uri), null, values));
        }

        @Override public String getType(android.net.Uri uri) {
            return null;
        }

        /** SELECTION, narrowed to the one row that an item's URI (events/ID) names. */
        private static String rows(android.net.Uri uri, String selection) {
            return uri.getPathSegments().size() != 2 ? selection : and(selection, "_id = " + Long.parseLong(uri.getLastPathSegment()));
        }

        /** The rows that SELECTION (if any) and CONDITION both take. */
        private static String and(String selection, String condition) {
            return selection == null ? condition : "(" + selection + ") AND " + condition;
        }

        @Override public int delete(android.net.Uri uri, String selection, String[] args) {
            return db.delete(table(uri), rows(uri, selection), args);
        }

        @Override public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) {
            return db.update(table(uri), values, rows(uri, selection), args);
        }
    }

    /** Another app on the device that gives files (a file picker, a camera): it serves them by content Uri, with name and size. */
    public static class Files extends ContentProvider {
        static final String AUTHORITY = "picker.app.files";
        static final File DIR = new File("target/picked");

        /** Makes a small valid PDF or JPEG named NAME and gives its Uri. */
        static android.net.Uri write(String name) throws IOException {
            DIR.mkdirs();
            try (FileOutputStream out = new FileOutputStream(new File(DIR, name))) {
                if (name.endsWith(".pdf")) {
                    String[] objects = {"<</Type/Catalog/Pages 2 0 R>>", "<</Type/Pages/Kids[3 0 R]/Count 1>>",
                            "<</Type/Page/Parent 2 0 R/MediaBox[0 0 200 200]>>"};
                    StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
                    StringBuilder xref = new StringBuilder("xref\n0 4\n0000000000 65535 f \n");
                    for (int i = 0; i < objects.length; i++) {
                        xref.append(String.format("%010d 00000 n \n", pdf.length()));
                        pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
                    }
                    int start = pdf.length();
                    pdf.append(xref).append("trailer\n<</Size 4/Root 1 0 R>>\nstartxref\n").append(start).append("\n%%EOF\n");
                    out.write(pdf.toString().getBytes(java.nio.charset.StandardCharsets.US_ASCII));
                } else {
                    Bitmap picture = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
                    picture.eraseColor(android.graphics.Color.BLUE);
                    picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
            }
            return android.net.Uri.parse("content://" + AUTHORITY + "/" + name);
        }

        @Override public boolean onCreate() { return true; }

        @Override public String getType(android.net.Uri uri) {
            return uri.getPath().endsWith(".pdf") ? "application/pdf" : "image/jpeg";
        }

        @Override public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String order) {
            String[] columns = projection != null ? projection : new String[] {android.provider.OpenableColumns.DISPLAY_NAME, android.provider.OpenableColumns.SIZE};
            Object[] row = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                row[i] = columns[i].equals(android.provider.OpenableColumns.SIZE) ? (Object) new File(DIR, uri.getLastPathSegment()).length()
                        : columns[i].equals(android.provider.OpenableColumns.DISPLAY_NAME) ? uri.getLastPathSegment() : null;
            }
            android.database.MatrixCursor cursor = new android.database.MatrixCursor(columns);
            cursor.addRow(row);
            return cursor;
        }

        @Override public android.os.ParcelFileDescriptor openFile(android.net.Uri uri, String mode) throws java.io.FileNotFoundException {
            return android.os.ParcelFileDescriptor.open(new File(DIR, uri.getLastPathSegment()), android.os.ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) { return null; }

        @Override public int delete(android.net.Uri uri, String selection, String[] args) { return 0; }

        @Override public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) { return 0; }
    }

    /** Finds the view as find does; a list that shows only some of its rows scrolls until the row shows. */
    private View find(View root, String what) {
        if (what.indexOf('/') > 0) {
            // "OUTER/INNER": the view INNER inside the view OUTER (fields that share an id in included layouts).
            View outer = find(root, what.substring(0, what.indexOf('/')));
            return outer == null ? null : find(outer, what.substring(what.indexOf('/') + 1));
        }
        View found = findShown(root, what);
        java.util.List<androidx.recyclerview.widget.RecyclerView> lists = new java.util.ArrayList<>();
        lists(root, lists);
        for (androidx.recyclerview.widget.RecyclerView list : lists) {
            for (int i = 0; found == null && list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                root.layout(0, 0, 1080, 1920);
                found = findShown(list, what);
            }
        }
        return found;
    }

    private static void lists(View view, java.util.List<androidx.recyclerview.widget.RecyclerView> lists) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof androidx.recyclerview.widget.RecyclerView) {
            lists.add((androidx.recyclerview.widget.RecyclerView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                lists(((ViewGroup) view).getChildAt(i), lists);
            }
        }
    }

    private View findShown(View view, String what) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (what.equals(idName(view))
                || view instanceof TextView && what.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findShown(group.getChildAt(i), what);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String idName(View view) {
        if (view.getId() == View.NO_ID || (view.getId() >>> 24) != 0x7f) {
            return null;
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Notes the activity that starts each intent for a result, so that the result goes back to it (Android's resultTo). */
    @org.robolectric.annotation.Implements(android.app.Instrumentation.class)
    public static class Requests extends org.robolectric.shadows.ShadowInstrumentation {
        static final java.util.Map<Intent, Activity> ASKERS = java.util.Collections.synchronizedMap(new java.util.WeakHashMap<>());

        @Override
        @org.robolectric.annotation.Implementation
        protected android.app.Instrumentation.ActivityResult execStartActivity(android.content.Context who, android.os.IBinder thread,
                android.os.IBinder token, Activity target, Intent intent, int requestCode, android.os.Bundle options) {
            if (requestCode >= 0 && target != null) {
                ASKERS.put(intent, target);
            }
            return super.execStartActivity(who, thread, token, target, intent, requestCode, options);
        }
    }

    /**
     * The device's PDF writer (the platform's PdfDocument, whose native side Robolectric lacks): each page draws on a
     * white bitmap of its size, and the document is written as a PDF with each page as one JPEG image.
     */
    @org.robolectric.annotation.Implements(android.graphics.pdf.PdfDocument.class)
    public static class PdfWriter {
        @org.robolectric.annotation.RealObject android.graphics.pdf.PdfDocument document;
        final java.util.List<Bitmap> pages = new java.util.ArrayList<>();

        @org.robolectric.annotation.Implementation
        protected long nativeCreateDocument() {
            return 1;
        }

        @org.robolectric.annotation.Implementation
        protected android.graphics.pdf.PdfDocument.Page startPage(android.graphics.pdf.PdfDocument.PageInfo info) {
            Bitmap page = Bitmap.createBitmap(info.getPageWidth(), info.getPageHeight(), Bitmap.Config.ARGB_8888);
            page.eraseColor(android.graphics.Color.WHITE);
            pages.add(page);
            android.graphics.pdf.PdfDocument.Page started = org.robolectric.util.ReflectionHelpers.callConstructor(
                    android.graphics.pdf.PdfDocument.Page.class,
                    org.robolectric.util.ReflectionHelpers.ClassParameter.from(Canvas.class, new Canvas(page)),
                    org.robolectric.util.ReflectionHelpers.ClassParameter.from(android.graphics.pdf.PdfDocument.PageInfo.class, info));
            org.robolectric.util.ReflectionHelpers.setField(document, "mCurrentPage", started);
            return started;
        }

        @org.robolectric.annotation.Implementation
        protected void nativeWriteTo(long native_, java.io.OutputStream out, byte[] chunk) throws IOException {
            java.io.ByteArrayOutputStream pdf = new java.io.ByteArrayOutputStream();
            java.util.List<Integer> offsets = new java.util.ArrayList<>();
            StringBuilder kids = new StringBuilder();
            for (int i = 0; i < pages.size(); i++) {
                kids.append(3 + 3 * i).append(" 0 R ");
            }
            pdf.write("%PDF-1.4\n".getBytes());
            java.util.List<Object> objects = new java.util.ArrayList<>(java.util.Arrays.asList("<</Type/Catalog/Pages 2 0 R>>",
                    "<</Type/Pages/Kids[" + kids + "]/Count " + pages.size() + ">>"));
            for (int i = 0; i < pages.size(); i++) {
                Bitmap page = pages.get(i);
                java.io.ByteArrayOutputStream jpeg = new java.io.ByteArrayOutputStream();
                page.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
                String size = page.getWidth() + " 0 0 " + page.getHeight();
                String draw = "q " + size + " 0 0 cm /Im0 Do Q";
                objects.add("<</Type/Page/Parent 2 0 R/MediaBox[0 0 " + page.getWidth() + " " + page.getHeight()
                        + "]/Resources<</XObject<</Im0 " + (4 + 3 * i) + " 0 R>>>>/Contents " + (5 + 3 * i) + " 0 R>>");
                objects.add(new Object[] {"<</Type/XObject/Subtype/Image/Width " + page.getWidth() + "/Height " + page.getHeight()
                        + "/ColorSpace/DeviceRGB/BitsPerComponent 8/Filter/DCTDecode/Length " + jpeg.size() + ">>", jpeg.toByteArray()});
                objects.add(new Object[] {"<</Length " + draw.length() + ">>", draw.getBytes()});
            }
            for (int i = 0; i < objects.size(); i++) {
                offsets.add(pdf.size());
                Object object = objects.get(i);
                pdf.write(((i + 1) + " 0 obj\n" + (object instanceof String ? object : ((Object[]) object)[0])).getBytes());
                if (object instanceof Object[]) {
                    pdf.write("\nstream\n".getBytes());
                    pdf.write((byte[]) ((Object[]) object)[1]);
                    pdf.write("\nendstream".getBytes());
                }
                pdf.write("\nendobj\n".getBytes());
            }
            int start = pdf.size();
            StringBuilder xref = new StringBuilder("xref\n0 " + (objects.size() + 1) + "\n0000000000 65535 f \n");
            for (int offset : offsets) {
                xref.append(String.format("%010d 00000 n \n", offset));
            }
            pdf.write((xref + "trailer\n<</Size " + (objects.size() + 1) + "/Root 1 0 R>>\nstartxref\n" + start + "\n%%EOF\n").getBytes());
            pdf.writeTo(out);
        }
    }
}
