// Stand-in for MVPArt's AppModule: the Gson configuration hook.
package me.jessyan.art.a.b;

import android.content.Context;

import com.google.gson.GsonBuilder;

public class a_2 {
    /** GsonConfiguration */
    public interface a_3 {
        void a(Context context, GsonOptions options);
    }

    /** The GsonBuilder calls offered to a_3. */
    public static class GsonOptions {
        final GsonBuilder builder;

        GsonOptions(GsonBuilder builder) {
            this.builder = builder;
        }

        /** serializeNulls */
        public GsonOptions Tj() {
            builder.serializeNulls();
            return this;
        }

        /** enableComplexMapKeySerialization */
        public GsonOptions Wj() {
            builder.enableComplexMapKeySerialization();
            return this;
        }
    }

    /** The Gson the framework's converter uses. */
    public static com.google.gson.Gson gson(Context context, a_3 configuration) {
        GsonBuilder builder = new GsonBuilder();
        if (configuration != null) configuration.a(context, new GsonOptions(builder));
        return builder.create();
    }
}
