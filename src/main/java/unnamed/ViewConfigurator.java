package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import java.lang.ref.WeakReference;

/**
 * The type Navigation builder.
 */
public class ViewConfigurator {
    private NavigationBar controller;
    private View view;
    /**
     * Shared by every builder: each ViewConfiguratorBuilder constructor overwrites it, so build()
     * inflates with the context of the most recently created builder, not necessarily its own.
     */
    private static WeakReference contextRef;


    static void setContext(WeakReference ref){
        ViewConfigurator.contextRef = ref;
    }
    /**
     * Gets controller.
     *
     * @return the controller
     */
    public NavigationBar getController() {
        return controller;
    }

    /**
     * Private, so instances come only from ViewConfiguratorBuilder.build().
     */
    private ViewConfigurator(ViewConfiguratorBuilder builder) {
        controller = new NavigationBar();
        // Inflation runs first, before any builder value is applied, using whatever context
        // contextRef holds at this moment.
        view = controller.inflateView(contextRef);
        // TextUtils.isEmpty treats null and "" alike, so an unset or empty title keeps the default
        // back text.
        if (!TextUtils.isEmpty(ViewConfiguratorBuilder.getTitle(builder))) {
            controller.setBackText(ViewConfiguratorBuilder.getTitle(builder));
        }
        if (ViewConfiguratorBuilder.getCallback(builder) != null) {
            controller.setBackListener(ViewConfiguratorBuilder.getCallback(builder));
        }
        if (!TextUtils.isEmpty(ViewConfiguratorBuilder.getMessage(builder))) {
            controller.setSureText(ViewConfiguratorBuilder.getMessage(builder));
        }
        // Zero or negative count skips the sure image entirely.
        if (ViewConfiguratorBuilder.getCount(builder) > 0) {
            controller.setSureImage(ViewConfiguratorBuilder.getCount(builder));
            // The back view is aligned left of sure only when both a positive count and a
            // non-empty message are set.
            if (!TextUtils.isEmpty(ViewConfiguratorBuilder.getMessage(builder))) {
                controller.alignBackLeftOfSure();
            }
        }
        // Only positive limits change the sure text size, and zero or negative keeps the default.
        if (ViewConfiguratorBuilder.getLimit(builder) > 0) {
            controller.setSureTextSize(ViewConfiguratorBuilder.getLimit(builder));
        }
        // Tested with != 0 rather than > 0, so negative values pass through to setSureTextColor,
        // and 0 means unset and can never be applied.
        if (ViewConfiguratorBuilder.getDuration(builder) != 0) {
            controller.setSureTextColor(ViewConfiguratorBuilder.getDuration(builder));
        }
    }

    /**
     * The type Navigation builder.
     */
    public static class ViewConfiguratorBuilder {

        private String title;
        private ActionCallback callback;
        private int count;
        private int duration;
        private int limit;
        private String message;

        /**
         * Instantiates a new Navigation builder.
         */
        public ViewConfiguratorBuilder(Context context) {
            // Stored statically, not per builder, so creating another builder before build()
            // replaces this context.
            ViewConfigurator.setContext(new WeakReference<Context>(context));
        }

        /**
         * Gets title.
         *
         * @param builder the builder
         * @return the title
         */
        static String getTitle(ViewConfiguratorBuilder builder){
            return builder.title;
        }

        /**
         * Gets callback.
         *
         * @param builder the builder
         * @return the callback
         */
        static ActionCallback getCallback(ViewConfiguratorBuilder builder){
            return builder.callback;
        }

        /**
         * Gets duration.
         *
         * @param builder the builder
         * @return the duration
         */
        static int getDuration(ViewConfiguratorBuilder builder){
            return builder.duration;
        }

        /**
         * Gets limit.
         *
         * @param builder the builder
         * @return the limit
         */
        static int getLimit(ViewConfiguratorBuilder builder){
            return builder.limit;
        }

        /**
         * Gets count.
         *
         * @param builder the builder
         * @return the count
         */
        static int getCount(ViewConfiguratorBuilder builder){
            return builder.count;
        }

        /**
         * Gets message.
         *
         * @param builder the builder
         * @return the message
         */
        static String getMessage(ViewConfiguratorBuilder builder){
            return builder.message;
        }


        /**
         * Build navigation.
         *
         * @return the navigation
         */
        public ViewConfigurator build() {
            return new ViewConfigurator(this);
        }

        /**
         * Set title builder.
         *
         * @param title the title
         * @return the builder
         */
        public ViewConfiguratorBuilder setTitle(String title) {
            this.title = title;
            return this;
        }


        /**
         * Set callback builder.
         *
         * @param back the back
         * @return the builder
         */
        public ViewConfiguratorBuilder setCallback(ActionCallback back) {
            this.callback = back;
            return this;
        }

        /**
         * Set count builder.
         *
         * @param count the count
         * @return the builder
         */
        public ViewConfiguratorBuilder setCount(int count) {
            this.count = count;
            return this;
        }

        /**
         * Set message builder.
         *
         * @param message the message
         * @return the builder
         */
        public ViewConfiguratorBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * Sets duration.
         *
         * @param duration the duration
         * @return the builder
         */
        public ViewConfiguratorBuilder setDuration(int duration){
            this.duration = duration;
            return this;
        }

        /**
         * Sets limit.
         *
         * @param limit the limit
         * @return the builder
         */
        public ViewConfiguratorBuilder setLimit(int limit){
            this.limit = limit;
            return this;
        }
    }
}
