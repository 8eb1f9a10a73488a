/*
 * Runs one of three UI actions on an untyped target, chosen by id. Id 0 starts a balloon's
 * animation, id 1 passes the target to a static SessionCallbackController method, and any other id
 * shows the soft keyboard for a text field. For the balloon, an animation resource set in its
 * options is used as is. Otherwise one is chosen from the highlight animation kind and the arrow
 * orientation. The chosen animation is loaded with the balloon's context and started on a view
 * held by the balloon.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.google.android.material.textfield.TextInputEditText;
import com.skydoves.balloon.ArrowOrientation;
import com.skydoves.balloon.Balloon;
import com.melbevex.sdk.internal.callbacks.SessionCallbackController;

import renrerel.kotlin.common.TextViewExtensionsKt;
import kotlin.NoWhenBranchMatchedException;

import ru.avapeter.selfservice.R;
import ru.syrivel.lk.payments.common.receipt.send.view.PaymentsSendReceiptsDialogFragment;

public final class SwitchableRunnable
implements Runnable {
    public final int id;
    public final Object target;

    public SwitchableRunnable(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.id) {
            default: {
                TextInputEditText editText = (TextInputEditText)this.target;
                int initialFlags = PaymentsSendReceiptsDialogFragment.INITIAL_FLAGS;
                // Throws if the target is null before the keyboard is requested.
                NullChecks.checkParameterIsNotNull("", editText);
                TextViewExtensionsKt.showKeyboard(editText);
                return;
            }
            case 1: {
                SessionCallbackController.iWxGtQnFK3Ejj4XQu0((SessionCallbackController)this.target);
                return;
            }
            case 0: 
        }
        // Case 0 has no body, so only id 0 leaves the switch and reaches the balloon code.
        Balloon balloon = (Balloon)this.target;
        NullChecks.checkNotNullParameter("this$0", balloon);
        Balloon.S0pL2XZBZA4 options = balloon.aum4cuEdsXhUXrukbQHtp3;
        int animationRes = options.j7HWeWznaK9tpl6anKnO;
        // Stays true whenever an explicit resource is set. Only a highlight kind outside the three
        // handled cases turns it off.
        boolean hasAnimation = true;
        // No explicit animation resource: pick one from the highlight animation and arrow orientation.
        if (animationRes == Integer.MIN_VALUE) {
            // Case 1 picks heartbeat resources, case 2 picks shake resources and case 3 picks the
            // fade resource. Any other kind means no animation.
            switch (Balloon.J44KRH0nZ2CA768UcJxQf.$SwitchMap$com$skydoves$balloon$BalloonHighlightAnimation[options.kybft3cuZIyIFHajocZbX7b.ordinal()]) {
                default: {
                    hasAnimation = false;
                    break;
                }
                case 1: {
                    // When this option is set, the heartbeat follows the arrow side. Otherwise the
                    // centered heartbeat is used.
                    if (options.y61wN2d5JekZpCxk2eKuJ8mngVO2Y) {
                        ArrowOrientation orientation = options.qT1dEAEPr3mj;
                        switch (Balloon.J44KRH0nZ2CA768UcJxQf.$SwitchMap$com$skydoves$balloon$ArrowOrientation[orientation.ordinal()]) {
                            default: {
                                // Throws if the orientation maps to none of the six known cases,
                                // so no resource is ever left unset.
                                throw new NoWhenBranchMatchedException();
                            }
                            case 1: {
                                animationRes = R.anim.balloon_heartbeat_top;
                                break;
                            }
                            case 2: {
                                animationRes = R.anim.balloon_heartbeat_bottom;
                                break;
                            }
                            // Orientation cases 3 and 4 share the right-side resource, and cases 5
                            // and 6 share the left-side resource. For example, case 2 with
                            // orientation case 4 selects balloon_shake_right.
                            case 3: 
                            case 4: {
                                animationRes = R.anim.balloon_heartbeat_right;
                                break;
                            }
                            case 5: 
                            case 6: {
                                animationRes = R.anim.balloon_heartbeat_left;
                                break;
                            }
                        }
                        // Needed so that a directional heartbeat is not overwritten by the
                        // centered one below.
                        break;
                    }
                    animationRes = R.anim.balloon_heartbeat_center;
                    break;
                }
                case 2: {
                    ArrowOrientation orientation = options.qT1dEAEPr3mj;
                    switch (Balloon.J44KRH0nZ2CA768UcJxQf.$SwitchMap$com$skydoves$balloon$ArrowOrientation[orientation.ordinal()]) {
                        default: {
                            throw new NoWhenBranchMatchedException();
                        }
                        case 1: {
                            animationRes = R.anim.balloon_shake_top;
                            break;
                        }
                        case 2: {
                            animationRes = R.anim.balloon_shake_bottom;
                            break;
                        }
                        case 3: 
                        case 4: {
                            animationRes = R.anim.balloon_shake_right;
                            break;
                        }
                        case 5: 
                        case 6: {
                            animationRes = R.anim.balloon_shake_left;
                            break;
                        }
                    }
                    break;
                }
                case 3: {
                    // This is the last case, so no break is needed.
                    animationRes = R.anim.balloon_fade;
                }
            }
        }
        Animation animation = null;
        if (hasAnimation) {
            // The balloon's first field is passed as the Context. A missing resource id makes
            // loadAnimation throw instead of returning null.
            animation = AnimationUtils.loadAnimation(balloon.S8XFiHFE1Or1VbnW8l33sE6MOIX8, animationRes);
        }
        // animation is null only when hasAnimation is false, and in that case nothing is started.
        if (animation != null) {
            balloon.CzZMYoHvXo6Z8.X3Yl47W6qeLqh.startAnimation(animation);
        }
    }
}
