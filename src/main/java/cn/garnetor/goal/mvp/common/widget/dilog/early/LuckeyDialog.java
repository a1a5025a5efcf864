/*
 * Builds a themed Dialog that shows a red page: its amount, ticket and bonus values, a time text,
 * an open image button and a next button. The Builder collects texts, listeners and an optional
 * RedPageEntity, and create() inflates the layout, keeps references to its views, fills them
 * through bind() and wires the buttons. The open button's rotation is driven by startAnimation and
 * stopAnimation, which act only once create() has found that button.
 */
package cn.garnetor.goal.mvp.common.widget.dilog.early;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.rx.ResourceUtils;
import cn.garnetor.goal.mvp.common.model.entity.RedPageEntity;
import cn.garnetor.goal.mvp.common.utils.SpanStyles;
import cn.garnetor.goal.mvp.common.widget.OpenRotateAnimation;

public class LuckeyDialog extends Dialog {

    public LuckeyDialog(Context context, int theme) {
        super(context, theme);
    }

    public LuckeyDialog(Context context) {
        super(context);
    }

    /**
     * Helper class for creating a custom dialog
     */
    public static class Builder {

        private Context context;
        private String openText;
        private String nextText;
        private String time;
        /**
         * bind() fills this into the views; create() calls bind only when it is non-null.
         */
        RedPageEntity redPage;
        /**
         * These view references stay null until create() runs, so bind and the animation methods
         * check each for null first.
         */
        private TextView tv_redpage_tiket;
        private TextView tv_redpage_money;
        private LinearLayout ll_redpage_open;
        private TextView tv_redpage_carve;
        private ImageView openBtn;
        /**
         * Holds the last animation started, so stopAnimation can reset it.
         */
        OpenRotateAnimation openAnimation;

        /**
         * Resets the running animation, if any, and clears the animation from the open button; any
         * exception is caught and ignored.
         */
        public void stopAnimation() {
            if (null != openBtn) {
                try {
                    if (null != openAnimation) {
                        openAnimation.reset();

                    }
                    openBtn.clearAnimation();
                } catch (Exception e) {
                }

            }

        }

        public void startAnimation() {
            if (null != openBtn) {
                try {
                    // Each call creates a new animation, which replaces the one stopAnimation
                    // would reset.
                    openAnimation = new OpenRotateAnimation();
                    openBtn.startAnimation(openAnimation);
                } catch (Exception e) {
                }

            }
        }

        DialogInterface.OnClickListener openListener;

        /**
         * Set the Open button resource and listener
         */
        public Builder setOpenButton(int openTextId, DialogInterface.OnClickListener listener) {
            // The open button is an image, so create() only tests openText for null and never
            // displays it.
            this.openText = (String) context.getText(openTextId);
            this.openListener = listener;
            return this;
        }

        public Builder setTime(int timeId) {
            this.time = (String) context.getText(timeId);
            return this;
        }

        /**
         * context is needed by the resource-id setters and by create(); redPage may be null.
         */
        public Builder(Context context, int theme, RedPageEntity redPage) {
            this.context = context;
            this.redPage = redPage;
        }

        DialogInterface.OnClickListener nextListener;

        /**
         * Set the Next button resource and listener
         */
        public Builder setNextButton(int nextTextId, DialogInterface.OnClickListener listener) {
            this.nextText = (String) context.getText(nextTextId);
            this.nextListener = listener;
            return this;
        }

        public Builder setTime(String time) {
            this.time = time;
            return this;
        }

        public Builder setNextButton(String name, DialogInterface.OnClickListener listener) {
            this.nextText = name;
            this.nextListener = listener;
            return this;
        }

        public Builder setOpenButton(String name, DialogInterface.OnClickListener listener) {
            this.openText = name;
            this.openListener = listener;
            return this;
        }

        /**
         * Create the custom dialog
         */
        public LuckeyDialog create() {
            // Each call to create() inflates a new layout and reassigns the builder's view fields,
            // so bind and the animation methods act on the latest dialog.
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            final LuckeyDialog dialog = new LuckeyDialog(context, R.style.Dialog);
            View layout = inflater.inflate(R.layout.layout_dilog_luckey, null);

            openBtn = layout.findViewById(R.id.iv_redpage_open_btn);
            ll_redpage_open = (LinearLayout) layout.findViewById(R.id.ll_redpage_open);
            tv_redpage_money = layout.findViewById(R.id.tv_redpage_money);
            tv_redpage_tiket = layout.findViewById(R.id.tv_redpage_tiket);
            tv_redpage_carve = layout.findViewById(R.id.tv_redpage_carve);

            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView timeText = ((TextView) layout.findViewById(R.id.tv_redpage_time));
            // Appending "" turns a null time into the text "null".
            timeText.setText(time + "");
            if (redPage != null) {
                // bind hides the open button and shows the opened panel, so a dialog created with
                // a red page starts in the opened state.
                bind(redPage);
            }
            // A set openText with no openListener leaves the open button visible but with no click
            // handler; with no openText the button is hidden.
            if (openText != null) {
                if (openListener != null) {
                    layout.findViewById(R.id.iv_redpage_open_btn)
                            .setOnClickListener(new PrimaryClickAdapter(this, dialog));
                }
            } else {
                // if no open button just set the visibility to GONE
                layout.findViewById(R.id.iv_redpage_open_btn).setVisibility(
                        View.GONE);
            }

            // The next button shows nextText and gets a SecondaryClickAdapter only when
            // nextListener is set; without nextText it is hidden.
            if (nextText != null) {
                ((Button) layout.findViewById(R.id.btn_early_redpage_nex))
                        .setText(nextText);
                if (nextListener != null) {
                    ((Button) layout.findViewById(R.id.btn_early_redpage_nex))
                            .setOnClickListener(new SecondaryClickAdapter(this, dialog));
                }
            } else {
                // if no next button just set the visibility to GONE
                layout.findViewById(R.id.btn_early_redpage_nex).setVisibility(
                        View.GONE);
            }
            dialog.setContentView(layout);
            return dialog;

        }

        /**
         * Can be called again after create() to show another red page; before create() it only
         * stores the entity, since every view field is still null.
         */
        public void bind(RedPageEntity redPage) {
            this.redPage = redPage;
            clearState();
            if (openBtn != null){
                openBtn.setVisibility(View.GONE);
            }
            if (ll_redpage_open != null) {
                ll_redpage_open.setVisibility(View.VISIBLE);

            }
            if (tv_redpage_money != null) {
                try {
                    // Builds one styled text: the currency label at 16dp, then a space and the
                    // amount at 48dp, both in the same colour; an amount of 5 gives the label
                    // followed by " 5".
                    SpanStyles.create()
                            .appendSizedColored(ResourceUtils.getString(context, R.string.ymj_early_redpage_yuan), ResourceUtils.dpToPx(context, 16.0F), ResourceUtils.getColor(context, R.color.ymj_me_invitaion_CD8E4B))
                            .appendSizedColored(" " + redPage.getAmount(), ResourceUtils.dpToPx(context, 48.0F), ResourceUtils.getColor(context, R.color.ymj_me_invitaion_CD8E4B))
                            .applyAsText(tv_redpage_money);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Fallback on any exception: the label and the amount joined with no space and
                    // no styling.
                    tv_redpage_money.setText(ResourceUtils.getString(context, R.string.ymj_early_redpage_yuan) + redPage.getAmount());

                }

            }
            if (tv_redpage_tiket != null) {
                // Appending "" converts the ticket and bonus values to text whatever their type.
                tv_redpage_tiket.setText(redPage.getTicket() + "");
            }
            if (tv_redpage_carve != null) {
                tv_redpage_carve.setText(redPage.getBonus() + "");
            }

        }

        private void clearState() {

        }


    }


}
