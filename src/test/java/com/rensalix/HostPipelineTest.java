package com.rensalix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.backends.android.AndroidFragmentApplication;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HostPipelineTest {
    static int created, resized, rendered, touched;

    public static class Game extends ApplicationAdapter {
        @Override
        public void create() {
            created++;
            new SpriteBatch();
            Gdx.input.setInputProcessor(new InputAdapter() {
                @Override
                public boolean touchDown(int x, int y, int pointer, int button) {
                    touched++;
                    return true;
                }
            });
        }

        @Override
        public void resize(int width, int height) {
            resized++;
        }

        @Override
        public void render() {
            rendered++;
        }
    }

    public static class GameFragment extends AndroidFragmentApplication {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
            return initializeForView(new Game(), new AndroidApplicationConfiguration());
        }
    }

    public static class Host extends FragmentActivity implements AndroidFragmentApplication.Callbacks {
        @Override
        protected void onCreate(Bundle state) {
            super.onCreate(state);
            FrameLayout frame = new FrameLayout(this);
            frame.setId(View.generateViewId());
            androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(getSupportFragmentManager());
            transaction.f(frame.getId(), new GameFragment(), null);
            transaction.e(false, true);
            setContentView(frame);
        }

        @Override
        public void exit() {
        }
    }

    @Test
    public void gameRunsAndGetsTouches() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, created);
        assertTrue(resized >= 1);
        assertTrue(rendered > 10);
        View view = ((ViewGroup) host.findViewById(android.R.id.content)).getChildAt(0);
        View gl = ((ViewGroup) view).getChildAt(0);
        long now = SystemClock.uptimeMillis();
        gl.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(1, touched);
    }
}
