// Stand-in for youth banner 1.4.x BannerConfig: the indicator gravity the app passes.
package com.youth.banner;

public class BannerConfig {

    public static final int CENTER = 6;
}
