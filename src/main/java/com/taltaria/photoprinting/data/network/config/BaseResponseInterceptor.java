/*
 * Rewrites HTTP responses whose JSON body reports an error. For HTTP 200 or 500 it buffers the
 * body, checks that it looks like text and parses it into a BaseResponse. If that status code is
 * positive and not 200, it rebuilds the response with that code and the body's error message.
 * Bodies that fail the charset lookup or the text check pass through unchanged.
 */
package com.taltaria.photoprinting.data.network.config;

import com.bluelinelabs.logansquare.LoganSquare;
import com.taltaria.photoprinting.data.network.model.response.BaseResponse;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;

public class BaseResponseInterceptor implements Interceptor {

    private final Charset utf8Charset;

    public BaseResponseInterceptor() {
        utf8Charset = Charset.forName("UTF-8");
    }

    @Override public Response intercept(Chain chain) throws IOException {
        Response httpResponse = chain.proceed(chain.request());
        // Only 200 and 500 are inspected; any other HTTP code is returned exactly as received.
        if (httpResponse.code() == 200 || httpResponse.code() == 500) {
            ResponseBody body = httpResponse.body();
            MediaType contentType = body.contentType();
            long contentLength = body.contentLength();
            String bodyString;
                try {
                bodyString = readBody(httpResponse.body(), contentType, contentLength);
            } catch (ResponseParseException e) {
                //if the body is not readable text return response directly
                return httpResponse;
            }

            BaseResponse baseResponse = LoganSquare.parse(bodyString, BaseResponse.class);
            if (baseResponse != null && baseResponse.getStatusCode() > 0 &&
                    baseResponse.getStatusCode() != 200) {
                // Body statuses 101 and 500 both become HTTP 422; any other status, such as 404,
                // is used as the HTTP code unchanged.
                int code = (baseResponse.getStatusCode() == 101 || baseResponse.getStatusCode() == 500) ? 422 : baseResponse.getStatusCode();
                // The original body object is reused here. It can still be read because readBody
                // read only from a clone of the buffered bytes.
                httpResponse = new Response.Builder()
                        .body(body)
                        .code(code)
                        .headers(httpResponse.headers())
                        .header("Status", String.valueOf(code))
                        .request(httpResponse.request())
                        .protocol(httpResponse.protocol())
                        .message(baseResponse.getErrorMessage())
                        .build();
            }
        }
        return httpResponse;
    }

    private String readBody(ResponseBody body, MediaType contentType, long contentLength) throws IOException {
        BufferedSource source = body.source();
        // Pulls the whole body into the source's buffer, so it can be inspected without being
        // consumed.
        source.request(Long.MAX_VALUE);
        Buffer buffer = source.buffer();

        Charset charset = utf8Charset;
        if (contentType != null) {
            try {
                charset = contentType.charset(charset);
            } catch (UnsupportedCharsetException e) {
                throw new ResponseParseException();
            }
        }

        if (!isPrintable(buffer)) {
            throw new ResponseParseException();
        }

        // An unknown length, reported as -1, still reads the body; only an explicit zero length
        // yields the empty string.
        if (contentLength != 0) {
            return buffer.clone().readString(charset);
        }

        return "";
    }

    /**
     * Samples at most 64 bytes and 16 code points. Any control character other than whitespace,
     * such as NUL, marks the body as non-text. So does a multi-byte UTF-8 sequence cut off at the
     * 64-byte edge.
     */
    private boolean isPrintable(Buffer buffer) {
        try {
            Buffer prefix = new Buffer();
            long byteCount = buffer.size() < 64 ? buffer.size() : 64;
            buffer.copyTo(prefix, 0, byteCount);
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    break;
                }
                int codePoint = prefix.readUtf8CodePoint();
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            return false; // Truncated UTF-8 sequence.
        }
    }

}
