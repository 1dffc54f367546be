// Stand-in for youth banner 1.4.x Transformer: only the default slide between pages.
package com.youth.banner;

public enum Transformer {
    Default
}
