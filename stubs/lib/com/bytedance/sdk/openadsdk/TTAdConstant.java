// Plain stand-in for the Pangle (bytedance) ad SDK's constants (an ad service, not rebuilt).
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {
    int VERTICAL = 1;

    enum RitScenes {
        GAME_GIFT_BONUS
    }
}
