package com.bp.mobile.bpme.commonlibrary.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.io.StringReader;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;

/**
 * {@link IDToken} instances are immutable representation of a 3-tuple including: jose header, payload and signature
 * A valid id token is one which is non-null, and all the 3 constituents are present.
 */

public class IDToken implements Parcelable {

    public static final Parcelable.Creator<IDToken> CREATOR = new Parcelable.Creator<IDToken>() {
        @Override
        public IDToken createFromParcel(Parcel source) {
            return new IDToken(source);
        }

        @Override
        public IDToken[] newArray(int size) {
            return new IDToken[size];
        }
    };
    private final JOSEHeader joseHeader;// jose header
    private final IDTokenPayload payload;// payload
    private final String signature; // signature

    public IDToken(@Nullable JOSEHeader joseHeader,
                   @Nullable IDTokenPayload payload,
                   @Nullable String signature) {
        this.joseHeader = joseHeader;
        this.payload = payload;
        this.signature = signature;
    }

    /**
     * Create and return an {@link IDToken} from an encoded token.
     * Null is returned if the token is invalid.
     *
     * @param encodedToken the token string
     * @return {@link IDToken}
     */

    public static IDToken from(@NonNull String encodedToken) {
        try {
            return decode(encodedToken.split("\\."));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Check the validity of an {@link IDToken} object
     *
     * @param token the token to check
     * @return {@code true} if should be used, {@code false} otherwise.
     */
    public static boolean isValid(@Nullable IDToken token) {
        return token != null
                && token.getJoseHeader() != null
                && token.getPayload() != null
                && !TextUtils.isEmpty(token.getSignature());
    }

    private static IDToken decode(String[] parts) throws JsonSyntaxException {
        IDToken idToken = null;
        if (parts != null && parts.length >= 3) {
            final Gson gson = new Gson();
            final String headerAndPayload[] = {decodeBase64(parts[0]), decodeBase64(parts[1])};
            final String signature = parts[2];
            final Type jwtHeaderType = TypeToken.get(JOSEHeader.class).getType();
            final JOSEHeader joseHeader = JOSEHeader.class.cast(headerAndPayload[0] == null ? null : gson.fromJson(new StringReader(headerAndPayload[0]), jwtHeaderType));
            final Type jwtPayloadType = TypeToken.get(IDTokenPayloadAddress.class).getType();
            final IDTokenPayloadAddress payloadAddress = IDTokenPayloadAddress.class.cast(headerAndPayload[1] == null ? null : gson.fromJson(new StringReader(headerAndPayload[1]), jwtPayloadType));
            final IDTokenPayload payload = new IDTokenPayload();
            payload.exp = payloadAddress.exp;
            payload.iat = payloadAddress.iat;
            payload.customAttributes = payloadAddress.customAttributes;
            idToken = new IDToken(joseHeader, payload, signature);
        }
        return idToken;
    }

    /**
     * Decodes a Base64 string. Returns the empty string if the input is empty.
     *
     * @param input a Base64 string
     * @return the decoded string.
     */
    private static String decodeBase64(String input) {
        if (TextUtils.isEmpty(input)) {
            return "";
        }
        return new String(Base64.decode(input, Base64.URL_SAFE), StandardCharsets.UTF_8);
    }

    public JOSEHeader getJoseHeader() {
        return this.joseHeader;
    }

    public IDTokenPayload getPayload() {
        return this.payload;
    }

    public String getSignature() {
        return this.signature;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.joseHeader, flags);
        dest.writeParcelable(this.payload, flags);
        dest.writeString(this.signature);
    }

    protected IDToken(Parcel in) {
        this.joseHeader = in.readParcelable(JOSEHeader.class.getClassLoader());
        this.payload = in.readParcelable(IDTokenPayload.class.getClassLoader());
        this.signature = in.readString();
    }
}
