/*
 * Hands static callers the most recently created engine activity, cast to Activity.
 */
package org.cocos2dx.cpp;

import android.app.Activity;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {
    public static Activity getActivity() {
        return (Activity) getContext();
    }
}
