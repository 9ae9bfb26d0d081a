package start;

import android.provider.Settings;

import com.renletix.obnetec.ObnetecApp;

/**
 * The app as a device runs it: a device has its ANDROID_ID (16 hex digits) before any app starts, and names the app's
 * process; Robolectric's has neither. Its clock moves for the app's RxJava timers as for its main thread (pass).
 */
public class DeviceApp extends ObnetecApp {
    @Override
    public void onCreate() {
        Settings.Secure.putString(getContentResolver(), Settings.Secure.ANDROID_ID, "3f6a1c9e0b7d4a25");
        // A device runs the app in the process that bears its package's name (WorkManager runs work only there).
        getApplicationInfo().processName = getPackageName();
        // A device has its keystore provider (stubs/keystore): the file vault's master key lives there.
        java.security.Security.removeProvider("AndroidKeyStore");
        java.security.Security.addProvider(new keystore.AndroidKeyStoreProvider());
        // A process starts with no log trees; the host keeps those that earlier tests' apps planted (one without an
        // ANDROID_ID has no technical log store), and they would take this app's log events.
        timber.log.Timber.uprootAll();
        // A process starts with no start-up initializers run and its lifecycle not yet started; the host keeps both from
        // earlier tests, so the start-up provider would not attach the lifecycle to this app, and this app's observer
        // would start at once (before a test's configuration is cached) and not again.
        org.robolectric.util.ReflectionHelpers.setStaticField(androidx.startup.AppInitializer.class, "sInstance", null);
        androidx.lifecycle.ProcessLifecycleOwner process = (androidx.lifecycle.ProcessLifecycleOwner) androidx.lifecycle.ProcessLifecycleOwner.get();
        org.robolectric.util.ReflectionHelpers.setField(process, "registry", new androidx.lifecycle.LifecycleRegistry(process));
        org.robolectric.util.ReflectionHelpers.setField(process, "startedCounter", 0);
        org.robolectric.util.ReflectionHelpers.setField(process, "resumedCounter", 0);
        org.robolectric.util.ReflectionHelpers.setField(process, "pauseSent", true);
        org.robolectric.util.ReflectionHelpers.setField(process, "stopSent", true);
        // The app's RxJava schedulers keep time by the device's clock as well as the machine's (pass moves the former).
        io.reactivex.plugins.RxJavaPlugins.setComputationSchedulerHandler(Clock::of);
        io.reactivex.plugins.RxJavaPlugins.setIoSchedulerHandler(Clock::of);
        io.reactivex.plugins.RxJavaPlugins.setSingleSchedulerHandler(Clock::of);
        io.reactivex.plugins.RxJavaPlugins.setNewThreadSchedulerHandler(Clock::of);
        super.onCreate();
    }

    /** The device's messaging token, which Firebase hands the app's messaging service (onNewToken) at its first start. */
    public static final String PUSH_TOKEN = "device-push-1";

    /** The service that the manifest declares for Firebase's messaging events (tokens and push messages), created. */
    static com.google.firebase.messaging.FirebaseMessagingService messagingService() throws ClassNotFoundException {
        android.content.Intent event = new android.content.Intent("com.google.firebase.MESSAGING_EVENT")
                .setPackage(org.robolectric.RuntimeEnvironment.getApplication().getPackageName());
        java.util.List<android.content.pm.ResolveInfo> services =
                org.robolectric.RuntimeEnvironment.getApplication().getPackageManager().queryIntentServices(event, 0);
        return services.isEmpty() ? null : org.robolectric.Robolectric.setupService(Class.forName(services.get(0).serviceInfo.name)
                .asSubclass(com.google.firebase.messaging.FirebaseMessagingService.class));
    }

    /** Firebase's first start on the device: the messaging service gets the device's token. */
    static void firstToken() throws ClassNotFoundException {
        messagingService().onNewToken(PUSH_TOKEN);
    }

    /**
     * Lets the seconds pass on the device, one at a time: its clock (SystemClock) moves and the main thread runs what
     * falls due, and each of the app's RxJava timers (a delay, a timer, an interval's tick) that falls due runs.
     */
    public static void pass(int seconds) throws InterruptedException {
        for (int i = 0; i < seconds; i++) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            for (Clock clock : Clock.CLOCKS.values()) {
                clock.due();
            }
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        }
    }

    /**
     * An RxJava scheduler of the app (computation, io, ...) on the device's clock: a delayed task runs on the real
     * scheduler when its delay has passed, or earlier, once the device's clock (SystemClock) has reached its time.
     */
    static final class Clock extends io.reactivex.Scheduler {
        static final java.util.Map<io.reactivex.Scheduler, Clock> CLOCKS = new java.util.concurrent.ConcurrentHashMap<>();
        final io.reactivex.Scheduler real;
        final java.util.Set<Task> waiting = java.util.concurrent.ConcurrentHashMap.newKeySet();

        Clock(io.reactivex.Scheduler real) {
            this.real = real;
        }

        static io.reactivex.Scheduler of(io.reactivex.Scheduler real) {
            return real instanceof Clock ? real : CLOCKS.computeIfAbsent(real, Clock::new);
        }

        /** Runs the tasks whose time the device's clock has reached, and waits until they have run. */
        void due() throws InterruptedException {
            long now = android.os.SystemClock.uptimeMillis();
            for (Task task : waiting) {
                if (task.at <= now && waiting.remove(task) && !task.worker.isDisposed()) {
                    task.worker.schedule(task);
                    task.ran.await(5, java.util.concurrent.TimeUnit.SECONDS);
                }
            }
        }

        @Override
        public Worker createWorker() {
            Worker worker = real.createWorker();
            return new Worker() {
                @Override
                public io.reactivex.disposables.Disposable schedule(Runnable run, long delay, java.util.concurrent.TimeUnit unit) {
                    if (delay <= 0) {
                        return worker.schedule(run);
                    }
                    Task task = new Task(worker, run, android.os.SystemClock.uptimeMillis() + unit.toMillis(delay));
                    waiting.add(task);
                    task.later = worker.schedule(task, delay, unit);
                    return task;
                }

                @Override
                public void dispose() {
                    worker.dispose();
                }

                @Override
                public boolean isDisposed() {
                    return worker.isDisposed();
                }
            };
        }

        /** A delayed task: it runs once, at the first of its two times, and not once disposed. */
        final class Task implements Runnable, io.reactivex.disposables.Disposable {
            final Worker worker;
            final Runnable run;
            final long at;
            final java.util.concurrent.atomic.AtomicBoolean done = new java.util.concurrent.atomic.AtomicBoolean();
            final java.util.concurrent.CountDownLatch ran = new java.util.concurrent.CountDownLatch(1);
            io.reactivex.disposables.Disposable later;

            Task(Worker worker, Runnable run, long at) {
                this.worker = worker;
                this.run = run;
                this.at = at;
            }

            @Override
            public void run() {
                waiting.remove(this);
                try {
                    if (done.compareAndSet(false, true)) {
                        run.run();
                    }
                } finally {
                    ran.countDown();
                }
            }

            @Override
            public void dispose() {
                done.set(true);
                waiting.remove(this);
                ran.countDown();
                if (later != null) {
                    later.dispose();
                }
            }

            @Override
            public boolean isDisposed() {
                return done.get();
            }
        }
    }
}
