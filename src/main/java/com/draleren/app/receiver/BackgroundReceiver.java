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
        this.context = (Activity) context;
        if (context==null) return;
        boolean runBack = intent.getBooleanExtra("RunBack",false);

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
