package ly.img.android.pesdk.backend.model.state.manager;

import java.io.Serializable;

/** The editor's settings, which travel in intent extras. */
public abstract class SettingsList implements Serializable {
}
