package app.screens;

import app.shorts.ShortFeed;
import login.LoginField;

/**
 * The type that state must hold depends on mode. Most modes need a Boolean, modes 4 and 6 store a
 * LoginField, and mode 12 needs a ShortFeed.
 */
public final class SetFlagAction implements i9.a_2 {

    public final p0.w0_2 state;
    public final int mode;

    public SetFlagAction(p0.w0_2 mutableState, int mode) {
        this.mode = mode;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0: {
                state.setValue(Boolean.TRUE);
                return v8.t_2.a;
            }
            case 1: {
                p0.w0_2 state = this.state;
                // The toggle modes (1, 5, 7, 16 and 20) cast the current value to Boolean. They
                // throw if state holds null or a non-Boolean value.
                state.setValue(!((Boolean) state.getValue()).booleanValue());
                return v8.t_2.a;
            }
            case 2: {
                state.setValue(Boolean.FALSE);
                return v8.t_2.a;
            }
            case 3: {
                state.setValue(Boolean.FALSE);
                return v8.t_2.a;
            }
            case 4: {
                // In this mode the state holds the focused login field, not a flag.
                state.setValue(LoginField.USERNAME);
                return v8.t_2.a;
            }
            case 5: {
                p0.w0_2 state = this.state;
                state.setValue(!((Boolean) state.getValue()).booleanValue());
                return v8.t_2.a;
            }
            case 6: {
                state.setValue(LoginField.PASSWORD);
                return v8.t_2.a;
            }
            case 7: {
                p0.w0_2 state = this.state;
                state.setValue(!((Boolean) state.getValue()).booleanValue());
                return v8.t_2.a;
            }
            case 8: {
                // Modes 8 and 21 and any unlisted mode clear the state to null. A toggle mode on
                // the same state would fail after this.
                state.setValue(null);
                return v8.t_2.a;
            }
            case 9: {
                state.setValue(Boolean.TRUE);
                return v8.t_2.a;
            }
            case 10: {
                state.setValue(Boolean.FALSE);
                return v8.t_2.a;
            }
            case 11: {
                state.setValue(Boolean.FALSE);
                return v8.t_2.a;
            }
            case 12: {
                // This is the only mode that returns a value other than v8.t_2.a: the episode
                // count. It throws if the state is null.
                return ((ShortFeed) state.getValue()).episodes.size();
            }
            case 13: {
                p0.w0_2 state = this.state;
                state.setValue(false);
                return v8.t_2.a;
            }
            case 14: {
                p0.w0_2 state = this.state;
                state.setValue(false);
                return v8.t_2.a;
            }
            case 15: {
                p0.w0_2 state = this.state;
                state.setValue(false);
                return v8.t_2.a;
            }
            case 16: {
                p0.w0_2 state = this.state;
                state.setValue(!((Boolean) state.getValue()).booleanValue());
                return v8.t_2.a;
            }
            case 17: {
                p0.w0_2 state = this.state;
                state.setValue(true);
                return v8.t_2.a;
            }
            case 18: {
                p0.w0_2 state = this.state;
                state.setValue(true);
                return v8.t_2.a;
            }
            case 19: {
                p0.w0_2 state = this.state;
                state.setValue(true);
                return v8.t_2.a;
            }
            case 20: {
                p0.w0_2 state = this.state;
                state.setValue(!((Boolean) state.getValue()).booleanValue());
                return v8.t_2.a;
            }
            case 21: {
                state.setValue(null);
                return v8.t_2.a;
            }
            default: {
                state.setValue(null);
                return v8.t_2.a;
            }
        }
    }
}
