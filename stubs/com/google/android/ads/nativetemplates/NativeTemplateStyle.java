// Plain stand-in for Google's native ad templates' NativeTemplateStyle, a library that no registry
// here serves. Only what the app calls: new NativeTemplateStyle.Builder()
// .withMainBackgroundColor(d).build(). TemplateView shows nothing, so the style keeps nothing.
package com.google.android.ads.nativetemplates;

import android.graphics.drawable.ColorDrawable;

public class NativeTemplateStyle {
    private NativeTemplateStyle() {
    }

    public static class Builder {
        public Builder withMainBackgroundColor(ColorDrawable color) {
            return this;
        }

        public NativeTemplateStyle build() {
            return new NativeTemplateStyle();
        }
    }
}
