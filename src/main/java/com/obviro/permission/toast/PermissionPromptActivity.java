/*
 * Shows a short-lived prompt screen that closes itself after a delay or on any touch. showPrompt
 * starts it with a duration in milliseconds. onCreate does not do its own setup. It builds an
 * AspectJ join point, packs it with the activity and saved state into a PromptOnCreateClosure, and
 * passes that to ClosureDispatcher. The closure's run calls doOnCreate, which sets the layout,
 * schedules finish and fills the icon.
 */
package com.obviro.permission.toast;

import app.base.BaseActivity;
import app.base.ClosureDispatcher;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.obviro.permission.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class PermissionPromptActivity extends BaseActivity {
    public static void showPrompt(Context context, int duration) {
        Intent intent = new Intent(context, PermissionPromptActivity.class);
        intent.putExtra("duration", duration);
        // NEW_TASK lets a non-activity context, such as an application or service, start this
        // screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Body of onCreate, run when PromptOnCreateClosure runs; every step goes through _this because
     * the method is static.
     */
    static
    final void doOnCreate(final PermissionPromptActivity _this, final Bundle savedInstanceState, JoinPoint thisJoinPoint) {
        _this.superOnCreate(savedInstanceState);
        _this.setContentView(R.layout.view_permission_prompt_new);
        // Without the extra the prompt stays for 5000 ms.
        int duration = _this.getIntent().getIntExtra("duration", 5000);
        _this.getWindow().getDecorView().postDelayed(new Runnable() {

            @Override
            public void run() {
                _this.finish();
            }
        }, duration);
        ImageView icon = (ImageView) _this.findViewById(R.id.guide_icon);
        Drawable drawable = IconLoader.load(_this.getApplicationContext(), _this.getPackageName());
        // When IconLoader returns null the layout's own image stays.
        if (drawable != null) {
            icon.setImageDrawable(drawable);
        }
    }

    private static JoinPoint.StaticPart onCreateJoinPoint = null;

    private static void createJoinPoint() {
        Factory factory = new Factory("PermissionPromptActivity.java", PermissionPromptActivity.class);
        onCreateJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onCreate", "com.obviro.permission.toast.PermissionPromptActivity", "android.os.Bundle", "savedInstanceState", "", "void"), 34);
    }

    static {
        createJoinPoint();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 实际的 onCreate 逻辑在 doOnCreate 中，经切面调度执行
        try {
            // The array order must match the indices PromptOnCreateClosure.run reads: 0 activity,
            // 1 bundle, 2 join point.
            JoinPoint thisJoinPoint = Factory.makeJP(onCreateJoinPoint, this, this, savedInstanceState);
            Object[] localState = new Object[]{PermissionPromptActivity.this, savedInstanceState, thisJoinPoint};
            PromptOnCreateClosure closureInstance = new PromptOnCreateClosure(localState);
            ClosureDispatcher.getInstance().dispatch(closureInstance.linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Checked throwables leave onCreate unwrapped, even though onCreate cannot declare
            // them.
            throw rethrow(thrown);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch closes the prompt early and consumes the event.
        finish();
        return true;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the throwable is thrown as is; the RuntimeException
        // return type only lets callers write throw.
        throw (T) thrown;
    }

    /**
     * doOnCreate is static and cannot use super, so it reaches BaseActivity.onCreate through this
     * method.
     */
    private void superOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
