/*
 * Drives PermissionAspect directly with hand-built join points on a fake screen and checks three
 * paths: permissions already held run the body at once, a grant made on the request screen runs it
 * after resume, and a denial on the screen's dialog leaves it unrun and delivers a cancel event.
 */
package app.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;

import com.obviro.permission.R;
import com.obviro.permissionlib.PermissionRequestActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

/** The share (storage) and overlay jobs run through PermissionAspect. */
@RunWith(RobolectricTestRunner.class)
public class PermissionAspectTest {

    /** A screen whose methods are woven as TrainEndActivity's share and MainActivity's overlay check. */
    static class Screen extends ContextWrapper {
        /**
         * How many times the woven body ran; each closure run adds one.
         */
        int runs;
        PermissionCancelEvent cancelEvent;

        /**
         * Wraps the Robolectric application, so activities this screen starts are recorded on the
         * application's shadow.
         */
        Screen() {
            super(RuntimeEnvironment.getApplication());
        }

        @PermissionAnnotation(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        void share() {
        }

        @PermissionAnnotation(Manifest.permission.SYSTEM_ALERT_WINDOW)
        void checkOverlay() {
        }

        @OnPermissionCanceled
        private void permissionCancel(PermissionCancelEvent event) {
            cancelEvent = event;
        }

        /** Calls a method the way the woven code does; the closure counts the runs of its body. */
        void call(String method) throws Throwable {
            // Builds a method-execution join point for the named no-argument void method, with
            // this screen as both this and target.
            Factory factory = new Factory("Screen.java", Screen.class);
            JoinPoint joinPoint = Factory.makeJP(factory.makeSJP("method-execution",
                    factory.makeMethodSig("0", method, Screen.class.getName(), "", "", "", "void"), 1), this, this);
            // The closure's run takes the place of the method body and only counts; the method's
            // own PermissionAnnotation is passed, as the woven call would pass it.
            PermissionAspect.aspectOf().aroundPermission(new AroundClosure(new Object[]{this, joinPoint}) {
                @Override
                public Object run(Object[] state) {
                    runs++;
                    return null;
                }
            }.linkClosureAndJoinPoint(69648), Screen.class.getDeclaredMethod(method).getAnnotation(PermissionAnnotation.class));
        }
    }

    private final Application application = RuntimeEnvironment.getApplication();

    private ActivityController<PermissionRequestActivity> openRequestScreen() {
        // Takes the next queued start, so each call consumes one; setup then takes the screen
        // through create, start and resume.
        Intent intent = shadowOf(application).getNextStartedActivity();
        assertEquals(PermissionRequestActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(PermissionRequestActivity.class, intent).setup();
    }

    @Test
    public void grantedPermissionRunsAtOnce() throws Throwable {
        Screen screen = new Screen();
        // Both permissions are held before the calls, so no request screen should open.
        shadowOf(application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowSettings.setCanDrawOverlays(true);
        screen.call("share");
        screen.call("checkOverlay");
        assertEquals(2, screen.runs);
        assertNull(shadowOf(application).getNextStartedActivity());
    }

    @Test
    public void permissionGrantedOnRequestRunsAfterwards() throws Throwable {
        Screen screen = new Screen();
        screen.call("share");
        // Storage is not granted here, so the call starts the request screen instead of running
        // the body.
        ActivityController<PermissionRequestActivity> request = openRequestScreen();
        assertEquals(0, screen.runs);

        shadowOf(application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The pause-resume cycle lets the screen see the new grant, and idling the main looper
        // lets its posted work finish before the count is read.
        request.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, screen.runs);
        assertNull(screen.cancelEvent);
    }

    @Test
    public void deniedPermissionCallsOnPermissionCanceled() throws Throwable {
        Screen screen = new Screen();
        // Overlay access is not granted in this test, so the call opens the request screen.
        screen.call("checkOverlay");
        openRequestScreen();

        // This test expects a click on the dialog's permission_action to end as a cancel, with the
        // body never run.
        ShadowDialog.getLatestDialog().findViewById(R.id.permission_action).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, screen.runs);
        assertNotNull(screen.cancelEvent);
    }
}
