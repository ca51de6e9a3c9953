/*
 * Forwards an app foreground or background broadcast to the page screen stored in the field,
 * calling its pause or resume hook. Nothing happens until a screen is set.
 */
package com.draleren.app.receiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.draleren.app.LandScapeActivity;
import com.draleren.app.WXPageActivity;

public class BackgroundReceiver extends BroadcastReceiver {
    public Activity context;
    @Override
    public void onReceive(Context context, Intent intent) {
        // The page screen that registers this receiver sets the field: a local broadcast hands in
        // the application, not the activity.
        context = this.context;
        if (context==null) return;
        // A broadcast without the "appInForeground" extra counts as foreground, so it triggers
        // resume rather than pause.
        boolean runBack = !intent.getBooleanExtra("appInForeground",true);

        if (context instanceof LandScapeActivity){
            if (runBack){
                ((LandScapeActivity) context).sendViewPause();
            }else {
                ((LandScapeActivity) context).sendViewResume();
            }
        }else if (context instanceof WXPageActivity){
            if (runBack){
                ((WXPageActivity) context).sendViewPause();
            }else {
                ((WXPageActivity) context).sendViewResume();
            }
        }
    }
}
