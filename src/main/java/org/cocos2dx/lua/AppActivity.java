/*
 * Creates the engine activity and then, once the base class has finished its own onCreate, runs
 * the initThirdSdk hook. Subclasses override that hook to add their SDKs.
 */
package org.cocos2dx.lua;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initThirdSdk();
    }

    /**
     * Subclasses add their SDKs after calling this. DeviceInfo is created here, since its statics
     * all read the activity.
     */
    protected void initThirdSdk() {
        DeviceInfo.init(this);
    }
}
