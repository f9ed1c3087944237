// Stand-in for the Facebook SDK's GraphRequest (com.facebook): holds a Graph API request; nothing here sends it.
package com.facebook;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class GraphRequest {
    private final AccessToken accessToken;
    private final String graphPath;
    private final Bundle parameters;
    private final HttpMethod httpMethod;
    private final Callback callback;

    public GraphRequest(AccessToken accessToken, String graphPath, Bundle parameters, HttpMethod httpMethod, Callback callback) {
        this.accessToken = accessToken;
        this.graphPath = graphPath;
        this.parameters = parameters;
        this.httpMethod = httpMethod;
        this.callback = callback;
    }

    /**
     * Empty here; the SDK's Callback declares onCompleted(GraphResponse).
     */
    public interface Callback {
    }

    /** A resource (file descriptor or content Uri) to upload, with its MIME type. */
    public static final class ParcelableResourceWithMimeType<R extends Parcelable> implements Parcelable {
        private final R resource;
        private final String mimeType;

        public ParcelableResourceWithMimeType(R resource, String mimeType) {
            this.resource = resource;
            this.mimeType = mimeType;
        }

        @Override
        public int describeContents() {
            return resource.describeContents();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            out.writeString(mimeType);
            out.writeParcelable(resource, flags);
        }
    }
}
