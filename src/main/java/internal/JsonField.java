package internal;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The JSON name of a model field, as the feedback library's models spell Gson's @SerializedName; Gson reads it
 * through o.JsonFieldNames (a Gson made by JsonFieldNames.gson() writes and reads the field under that name).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface JsonField {
    String value();
}
