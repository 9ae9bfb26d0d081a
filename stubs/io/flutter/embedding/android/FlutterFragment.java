// Stand-in for the Flutter embedding's FlutterFragment: shows an empty view where Flutter would draw (no Dart UI runs
// here) and holds the cached engine that its arguments name; the engine is destroyed with the fragment when asked.
package io.flutter.embedding.android;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import app.parcel.Opacity;
import app.parcel.SurfaceType;
import app.util.SingletonMapRegistry;

import io.flutter.embedding.engine.FlutterEngine;

/**
 * Holds a fragment whose arguments name a cached engine, looked up in SingletonMapRegistry. Unlike
 * the real FlutterFragment, which builds a FlutterView and attaches the engine to it, this stub's
 * view is an empty FrameLayout. Its builder writes the render, transparency and attach-to-activity
 * arguments, but nothing here reads them.
 */
public class FlutterFragment extends Fragment {
    private static final String ARG_CACHED_ENGINE_ID = "cached_engine_id";
    private static final String ARG_RENDER_MODE = "flutterview_render_mode";
    private static final String ARG_TRANSPARENCY_MODE = "flutterview_transparency_mode";
    private static final String ARG_SHOULD_ATTACH_ENGINE_TO_ACTIVITY = "should_attach_engine_to_activity";
    private static final String ARG_DESTROY_ENGINE_WITH_FRAGMENT = "destroy_engine_with_fragment";

    public FlutterEngine getFlutterEngine() {
        return SingletonMapRegistry.getInstance().get(requireArguments().getString(ARG_CACHED_ENGINE_ID));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(requireContext());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        FlutterEngine engine = getFlutterEngine();
        if (engine != null && requireArguments().getBoolean(ARG_DESTROY_ENGINE_WITH_FRAGMENT)) {
            engine.destroy();
        }
    }

    // The activity callbacks below go to the Dart side on a device; there is none here.
    public void onBackPressed() {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onPostResume() {
    }

    public void onTrimMemory(int level) {
    }

    public void onUserLeaveHint() {
    }

    public static class CachedEngineFragmentBuilder {
        private final Class<? extends FlutterFragment> fragmentClass;
        private final Bundle arguments = new Bundle();

        public CachedEngineFragmentBuilder(Class<? extends FlutterFragment> subclass, String engineId) {
            this.fragmentClass = subclass;
            arguments.putString(ARG_CACHED_ENGINE_ID, engineId);
        }

        public CachedEngineFragmentBuilder renderMode(SurfaceType renderMode) {
            arguments.putString(ARG_RENDER_MODE, renderMode.name());
            return this;
        }

        public CachedEngineFragmentBuilder transparencyMode(Opacity transparencyMode) {
            arguments.putString(ARG_TRANSPARENCY_MODE, transparencyMode.name());
            return this;
        }

        public CachedEngineFragmentBuilder shouldAttachEngineToActivity(boolean shouldAttach) {
            arguments.putBoolean(ARG_SHOULD_ATTACH_ENGINE_TO_ACTIVITY, shouldAttach);
            return this;
        }

        public CachedEngineFragmentBuilder destroyEngineWithFragment(boolean destroyEngine) {
            arguments.putBoolean(ARG_DESTROY_ENGINE_WITH_FRAGMENT, destroyEngine);
            return this;
        }

        @SuppressWarnings("unchecked")
        public <T extends FlutterFragment> T build() {
            try {
                T fragment = (T) fragmentClass.getDeclaredConstructor().newInstance();
                fragment.setArguments(arguments);
                return fragment;
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Could not instantiate FlutterFragment subclass (" + fragmentClass.getName() + ")", e);
            }
        }
    }
}
