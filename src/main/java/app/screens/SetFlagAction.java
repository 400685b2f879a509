/*
 * Small actions on one MutableState, picked by mode. Some set it to true or false, some flip a
 * Boolean, two set a login Field and some set null. Mode 12 reads the episode count of a stored
 * ShortFeed instead of writing anything. The type the state must hold therefore depends on the
 * mode.
 */
package app.screens;

import androidx.compose.runtime.MutableState;
import app.shorts.ShortFeed;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import login.Field;

public final class SetFlagAction implements Function0<Object> {

    public final MutableState state;
    /**
     * Cases 0, 9, 17, 18 and 19 set true; 2, 3, 10, 11, 13, 14 and 15 set false; 1, 5, 7, 16 and
     * 20 flip; 4 sets Field.Username and 6 sets Field.Password; 8, 21 and any other value set
     * null.
     */
    public final int mode;

    public SetFlagAction(MutableState mutableState, int mode) {
        this.mode = mode;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0: {
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 1: {
                MutableState state = this.state;
                // Flipping reads the current value first, so true becomes false and false becomes
                // true. The state must hold a Boolean: null throws NullPointerException and any
                // other type throws ClassCastException.
                state.setValue(!((Boolean) state.getValue()).booleanValue());
                return Unit.INSTANCE;
            }
            case 2: {
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 3: {
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 4: {
                // Writes a login Field rather than a Boolean, so this state holds Field values.
                state.setValue(Field.Username);
                return Unit.INSTANCE;
            }
            case 5: {
                MutableState state = this.state;
                state.setValue(!((Boolean) state.getValue()).booleanValue());
                return Unit.INSTANCE;
            }
            case 6: {
                state.setValue(Field.Password);
                return Unit.INSTANCE;
            }
            case 7: {
                MutableState state = this.state;
                state.setValue(!((Boolean) state.getValue()).booleanValue());
                return Unit.INSTANCE;
            }
            case 8: {
                state.setValue(null);
                return Unit.INSTANCE;
            }
            case 9: {
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 10: {
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 11: {
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 12: {
                // The only case that returns something other than Unit: the size of the
                // ShortFeed's episode list, for example 12 for a feed with twelve episodes. It
                // leaves the state unchanged and needs a non-null ShortFeed there.
                return ((ShortFeed) state.getValue()).getEpisodes().size();
            }
            case 13: {
                MutableState state = this.state;
                state.setValue(false);
                return Unit.INSTANCE;
            }
            case 14: {
                MutableState state = this.state;
                state.setValue(false);
                return Unit.INSTANCE;
            }
            case 15: {
                MutableState state = this.state;
                state.setValue(false);
                return Unit.INSTANCE;
            }
            case 16: {
                MutableState state = this.state;
                state.setValue(!((Boolean) state.getValue()).booleanValue());
                return Unit.INSTANCE;
            }
            case 17: {
                MutableState state = this.state;
                state.setValue(true);
                return Unit.INSTANCE;
            }
            case 18: {
                MutableState state = this.state;
                state.setValue(true);
                return Unit.INSTANCE;
            }
            case 19: {
                MutableState state = this.state;
                state.setValue(true);
                return Unit.INSTANCE;
            }
            case 20: {
                MutableState state = this.state;
                state.setValue(!((Boolean) state.getValue()).booleanValue());
                return Unit.INSTANCE;
            }
            case 21: {
                state.setValue(null);
                return Unit.INSTANCE;
            }
            // Reached for 22 and for any value not listed, including negatives.
            default: {
                state.setValue(null);
                return Unit.INSTANCE;
            }
        }
    }
}
