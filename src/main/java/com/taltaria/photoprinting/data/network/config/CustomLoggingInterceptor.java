package com.taltaria.photoprinting.data.network.config;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * An OkHttp interceptor which logs request information.
 */
public class CustomLoggingInterceptor implements Interceptor {
    Logger log = LoggerFactory.getLogger(CustomLoggingInterceptor.class);

  private static final Charset UTF_8 = Charset.forName("UTF-8");

  /**
   * The Log Level:
   * NONE No logs.
   * BASIC Logs the request line.
   * HEADERS Logs the request line.
   * BODY Logs the request line and the JSON request body, except for the excluded paths.
   */
  public enum Level {
    NONE,
    BASIC,
    HEADERS,
    BODY,
  }

  //set to contain paths whose request bodies must not be logged
  private List<String> urlPaths;

  private StringBuilder builder;

  public CustomLoggingInterceptor addPath(String s) {
    // Entries are full URLs under the print API base; matching in intercept is exact string
    // equality, so query strings or other hosts never match.
    urlPaths.add(PrintApiConfig.baseUrl() + s);
    return this;
  }

  public CustomLoggingInterceptor setLevel(Level level) {
    if (level == null) throw new NullPointerException("level == null. Use Level.NONE instead.");
    this.level = level;
    return this;
  }

  public CustomLoggingInterceptor() {
    urlPaths = new ArrayList<>();
    builder = new StringBuilder();
  }


  private volatile Level level = Level.NONE;


  @Override
  public Response intercept(Chain chain) throws IOException {
    // The shared builder is cleared per call, so concurrent requests through one instance can
    // interleave their log text.
    builder.setLength(0);
    // Read the volatile level once so one request sees a single level even if setLevel runs
    // meanwhile.
    Level level = this.level;

    Request request = chain.request();
    if (level == Level.NONE) {
      return chain.proceed(request);
    }

    boolean logBody = (level == Level.BODY);
    boolean logHeaders = (level == Level.BODY || level == Level.HEADERS);
      RequestBody bodyData = request.body();
    boolean hasRequestBody = bodyData != null;


    builder.append(request.method())
           .append(' ')
           .append(request.url())
           .append('\n');

    // Encoded bodies are skipped because the bytes would not be readable text.
    if (logHeaders && logBody && hasRequestBody && !isEncoded(request.headers())) {
      if(bodyData.contentType()!=null && bodyData.contentType().toString().contains("application/json")) {
        Buffer buffer = new Buffer();
        // writeTo copies the body into a local buffer; the request itself is still sent
        // afterwards.
        bodyData.writeTo(buffer);

        Charset charset = UTF_8;
        MediaType contentType = bodyData.contentType();
        if (contentType != null) {
          charset = contentType.charset(UTF_8);
        }

        if (isPlainText(buffer)) {
          boolean isValueLogged = true;

          //Body contents are not logged for urls defined in urlPaths
          for (int i = 0; i < urlPaths.size(); i++) {
            String url = urlPaths.get(i);

            // Exact full-URL comparison against the addPath entries; a match suppresses only the
            // body, the request line is still logged.
            if (url.equals(request.url().toString())) {
              isValueLogged = false;
              break;
            }
          }

          if (isValueLogged)  builder.append(" ").append((charset != null) ? buffer.readString(charset) : "");
          }
        }
    }


        // Logged before proceeding, so only the outgoing request appears, never the response.
        log.info(builder.toString());

    return chain.proceed(request);
  }

  /**
   * Returns true if the body in question probably contains human readable text. Uses a small sample
   * of code points to detect unicode control characters commonly used in binary file signatures.
   */
  static boolean isPlainText(Buffer buffer) {
    try {
      Buffer prefix = new Buffer();
      // Samples at most the first 64 bytes, e.g. a 10-byte body copies all 10.
      long byteCount = buffer.size() < 64 ? buffer.size() : 64;
      buffer.copyTo(prefix, 0, byteCount);
      // Checks up to 16 code points; stopping early on an empty prefix counts as plain text.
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

  private boolean isEncoded(Headers headers) {
    String contentEncoding = headers.get("Content-Encoding");
    return contentEncoding != null && !contentEncoding.equalsIgnoreCase("identity");
  }
}
