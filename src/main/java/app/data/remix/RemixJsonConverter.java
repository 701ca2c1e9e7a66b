/*
 * Converts Remix.Data to and from JSON with one Gson instance created in the constructor.
 */
package app.data.remix;

import app.remix.model.Remix;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public final class RemixJsonConverter {

    public final Gson gson;

    @NotNull
    public final String toJson(@NotNull Remix.Data data) {
        if (data == null) throw new NullPointerException();
        return gson.toJson(data);
    }

    @NotNull
    public final Remix.Data fromJson(@Nullable String data) {
        Remix.Data result;
        try {
            Remix.Data parsed;
            if (data != null) {
                parsed = (Remix.Data)gson.fromJson(data, Remix.Data.class);
            } else {
                parsed = null;
            }

            if (parsed != null) {
                result = parsed;
            } else {
                // Built by the same call as the catch branch below, so both failure paths give
                // equal defaults.
                result = new Remix.Data((String)null, 0L, false, false, (List)null, 31);
            }
        } catch (JsonSyntaxException e) {
            result = new Remix.Data((String)null, 0L, false, false, (List)null, 31);
        }

        return result;
    }

    public RemixJsonConverter() {
        this.gson = new Gson();
    }
}
