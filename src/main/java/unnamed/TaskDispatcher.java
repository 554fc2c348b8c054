/*
 * One class implements many callback interfaces, and the tag byte chosen at construction decides
 * how the untyped payload is cast and which branch runs. Each interface method assumes the payload
 * type its caller pairs it with, and a wrong pairing fails with ClassCastException at the cast.
 * Most methods hand the payload to another component: track candidates, format sets, player
 * listeners, task continuations or deferred providers. findNextFocus moves focus between TV grids,
 * and sendRequest posts a gzip-compressed JSON batch over HTTP and turns the outcome into a status
 * entry.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.leanback.widget.VerticalGridView;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.auth.FirebaseAuthCredentialsProvider;
import com.google.firebase.firestore.remote.Datastore;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.sessions.EventGDTLogger;
import com.google.firebase.sessions.SessionEvent;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import ua.lormelor.androidtv.R;
import ua.lormelor.androidtv.widget.WidgetVideoDescription;

public final class TaskDispatcher
    implements EventTransformer,
        Deferred.DeferredHandler,
        Continuation,
        ObjectConsumer,
        InstanceFactory,
        Supplier2,
        FloatCallback,
        FocusSearchHandler,
        SampleConsumer,
        RendererFactory,
        TaskCallback {
  /**
   * Picks the branch in methods that serve more than one payload type; createBatch, accept, apply,
   * accept2, dispatchEvent and sendRequest ignore it.
   */
  public final byte tag;
  /**
   * Cast at each use to the type the calling interface expects, with no type check before the
   * cast.
   */
  public final Object payload;

  public TaskDispatcher(Object thiz, byte tag) {
    this.tag = tag;
    this.payload = thiz;
  }

  /**
   * Stores the key under tag 11, so invoke passes it to handlePlaybackPosition.
   */
  public TaskDispatcher(PlaybackPositionKey playbackPositionKey, long j) {
    this.tag = 11;
    this.payload = playbackPositionKey;
  }

  /**
   * Stores the event under tag 10, so invoke passes it to handleSourceEvent.
   */
  public TaskDispatcher(PlaybackPositionKey playbackPositionKey, SourceEvent sourceEvent) {
    this.tag = 10;
    this.payload = sourceEvent;
  }

  @Override
  public EmptyOrSingletonList createBatch(
      int rendererIndex, TrackGroupInfo trackGroup, int[] tracks) {
    SelectorParameters parameters = (SelectorParameters) payload;
    ImmutableListBuilder builder = ImmutableListFactory.builder();
    // Builds one TrackCandidate per track in the group and pairs index i with tracks[i], so tracks
    // must be at least trackGroup.length long. For a group of 3 this yields candidates for indices
    // 0, 1 and 2, all sharing rendererIndex and the payload's parameters.
    for (int i = 0; i < trackGroup.length; i++) {
      builder.add(
          new TrackCandidate(rendererIndex, trackGroup, i, parameters, tracks[i]));
    }
    return builder.build();
  }

  @Override
  public void accept(Object value2) {
    // The payload is a FormatEntry, and the argument is the MediaFormatSet it is added to.
    FormatEntry entry = (FormatEntry) payload;
    ((MediaFormatSet) value2).add(entry);
  }

  @Override
  public Object apply(Object obj) {
    return EventGDTLogger.a(
        (EventGDTLogger) payload, (SessionEvent) obj);
  }

  @Override
  public Object newInstance() {
    // Under tag 4 the payload is a no-argument Constructor; under any other tag it is a Class
    // handed to InstanceAllocator.
    if (tag == 4) {
      Constructor constructor = (Constructor) payload;
      Object instance = null;
      try {
        // A null argument array counts as zero arguments for Constructor.newInstance.
        instance = constructor.newInstance(null);
      } catch (InstantiationException e) {
        throw new RuntimeException(
            "Failed to invoke constructor '"
                + ReflectionUtils.constructorToString(constructor)
                + "' with no args",
            e);
      } catch (InvocationTargetException e) {
        // Reports the constructor's own exception, the cause, rather than the reflective wrapper.
        Logger2.raise(
            "Failed to invoke constructor '"
                + ReflectionUtils.constructorToString(constructor)
                + "' with no args",
            e.getCause());
      } catch (IllegalAccessException e) {
        ObjectUtils reflectionAccessFilter = ReflectionUtils.helper;
        Logger2.raise(
            "Unexpected IllegalAccessException occurred (Gson 2.14.0). Certain"
                + " ReflectionAccessFilter features require Java >= 9 to work"
                + " correctly. If you are not using ReflectionAccessFilter,"
                + " report this to the Gson maintainers.",
            e);
      }
      // Yields null if a Logger2.raise call above returns normally instead of throwing.
      return instance;
    }

    Class cls = (Class) payload;
    // Any exception from the allocator, checked or not, is rethrown wrapped with a message naming
    // the class.
    try {
      return InstanceAllocator.INSTANCE.newInstance(cls);
    } catch (Exception e) {
      throw new RuntimeException(
          "Unable to create instance of "
              + cls
              + ". Registering an InstanceCreator"
              + " or a TypeAdapter for this type, or adding a no-args"
              + " constructor may fix this problem.",
          e);
    }
  }

  @Override
  public void accept2(float value2) {
    ScaleState scaleState = ((ScaleController) payload).state;
    // Exact float comparison skips the update when the value is unchanged, so repeated equal
    // values never trigger update(false).
    if (scaleState.scale != value2) {
      scaleState.scale = value2;
      scaleState.update(false);
    }
  }

  @Override
  public View findNextFocus(View focused, int direction) {
    // Tag 15 drives the category, channel and program columns of an ActivityFragment; any other
    // tag drives a FiltersFragment.
    if (tag == 15) {
      ActivityFragment activityFragment = (ActivityFragment) payload;
      Logger3 logger3 = ListenerRegistry.EMPTY_INSTANCE;
      Object[] args = new Object[0];
      // Calling getClass on a null reference throws NullPointerException, so these calls fail fast
      // before the value is used.
      logger3.getClass();
      Logger3.log(args);

      FocusMode categoryMode = FocusMode.CAT;
      FocusMode channelMode = FocusMode.CHANNEL;

      // Right from categories goes to channels only when channels are available, and the program
      // grid fades in over 250 ms while focus lands on the channel grid.
      if (direction == View.FOCUS_RIGHT
          && activityFragment.focusMode == categoryMode
          && activityFragment.channelsAvailable) {
        activityFragment.focusMode = channelMode;
        AuthViews authViews = activityFragment.binding;
        authViews.getClass();
        AppUtils2.fadeIn((VerticalGridView) authViews.programGrid, 250L);
        AuthViews binding = activityFragment.binding;
        binding.getClass();
        return (VerticalGridView) binding.channelGrid;

      } else {
        FocusMode programMode = FocusMode.PROGRAM;
        // Right from channels enters programs only if programs are available and the program grid
        // is already visible. Otherwise control falls through to the left-direction checks and
        // ends by keeping focus where it was.
        if (direction == View.FOCUS_RIGHT
            && activityFragment.focusMode == channelMode
            && activityFragment.programsAvailable) {
          AuthViews authViews = activityFragment.binding;
          authViews.getClass();
          if (AppUtils2.isVisible((VerticalGridView) authViews.programGrid)) {
            activityFragment.focusMode = programMode;
            AuthViews binding = activityFragment.binding;
            binding.getClass();
            return (VerticalGridView) binding.programGrid;
          }
        }

        // Left from programs returns to channels without any animation.
        if (direction == View.FOCUS_LEFT && activityFragment.focusMode == programMode) {
          activityFragment.focusMode = channelMode;
          AuthViews authViews = activityFragment.binding;
          authViews.getClass();
          return (VerticalGridView) authViews.channelGrid;

        } else if (direction == View.FOCUS_LEFT
            && activityFragment.focusMode == channelMode) {
          // Going back to categories also hides the no-program hint and progress bar and fades the
          // program grid out, leaving only the category column active.
          activityFragment.focusMode = categoryMode;
          activityFragment.hideNoProgramHint();
          activityFragment.hideProgressBar();
          AuthViews authViews = activityFragment.binding;
          authViews.getClass();
          AppUtils2.fadeOutDefault((VerticalGridView) authViews.programGrid, null, 3);
          AuthViews binding = activityFragment.binding;
          binding.getClass();
          return (VerticalGridView) binding.categoryGrid;
        }
      }
    } else {
      FiltersFragment filtersFragment = (FiltersFragment) payload;
      switch (direction) {
        // Left hides the filters and sends focus to the hint grid.
        case View.FOCUS_LEFT:
          {
            filtersFragment.hideFilters();
            PlayerOverlayViews binding = filtersFragment.binding;
            binding.getClass();
            return (VerticalGridView) binding.hint;
          }

        case View.FOCUS_UP:
          // Up returns null, unlike the unhandled cases, which fall through to return the focused
          // view.
          return null;

        case View.FOCUS_RIGHT:
          {
            PlayerOverlayViews overlayViews = filtersFragment.binding;
            overlayViews.getClass();

            // Right moves focus only while the badge is not visible; otherwise the break leads to
            // returning focused.
            if (!AppUtils2.isVisible(overlayViews.badge)) {
              // restore the hidden views before moving focus
              if (filtersFragment.menuHidden) {
                // Clearing the flag first means the restore below runs once per hide.
                filtersFragment.menuHidden = false;
                filtersFragment.animateGridMargin(0, false);

                overlayViews = filtersFragment.binding;
                overlayViews.getClass();
                AppUtils2.fadeIn(
                    (WidgetVideoDescription) overlayViews.squareButton, 250L);

                overlayViews = filtersFragment.binding;
                overlayViews.getClass();
                AppUtils2.fadeIn((FrameLayout) overlayViews.time, 250L);

                overlayViews = filtersFragment.binding;
                overlayViews.getClass();
                ((LinearLayout) overlayViews.counter).setFocusable(false);
              }

              overlayViews = filtersFragment.binding;
              overlayViews.getClass();
              return (VerticalGridView) overlayViews.footer;
            }
            break;
          }

        case View.FOCUS_DOWN:
          {
            // Down from the clear button goes to counter and down from a category item goes to
            // hint; any other id keeps focus.
            if (focused.getId() == R.id.clear) {
              PlayerOverlayViews binding = filtersFragment.binding;
              binding.getClass();
              return (LinearLayout) binding.counter;

            } else if (focused.getId() == R.id.item_cat) {
              PlayerOverlayViews binding = filtersFragment.binding;
              binding.getClass();
              return (VerticalGridView) binding.hint;
            }
            break;
          }
      }
    }

    // Every direction or condition not handled above keeps focus where it was.
    return focused;
  }

  @Override
  public void dispatchEvent(long eventTimeMs, ByteStream channel) {
    // Passes the event time and stream to ErrorReporter.consume, together with the outputs of the
    // payload CaptionReader.
    ErrorReporter.consume(
        eventTimeMs, channel, ((CaptionReader) payload).outputs);
  }

  @Override
  public Object get() {
    // Tag 17 casts to TrackChooser and any other tag to ActivityComponentHolder; either way the
    // same payload object is returned.
    if (tag == 17) {
      return (TrackChooser) payload;
    }
    return (ActivityComponentHolder) payload;
  }

  @Override
  public void handle(Provider provider) {
    // Tag 6 forwards the provider with the payload as a CrashlyticsNativeComponentDeferredProxy;
    // any other tag forwards it with the payload as a FirebaseAuthCredentialsProvider.
    if (tag == 6) {
      CrashlyticsNativeComponentDeferredProxy.b(
          (CrashlyticsNativeComponentDeferredProxy) payload, provider);
    } else {
      FirebaseAuthCredentialsProvider.b(
          (FirebaseAuthCredentialsProvider) payload, provider);
    }
  }

  @Override
  public void invoke(Object db) {
    // Tags 10 and 11 treat the argument as a PlaybackAnalyticsListener; tags 19 to 23 and the
    // default treat it as a PlayerListener.
    switch (tag) {
      case 10:
        ((PlaybackAnalyticsListener) db).handleSourceEvent((SourceEvent) payload);
        break;

      case 11:
        ((PlaybackAnalyticsListener) db).handlePlaybackPosition((PlaybackPositionKey) payload);
        break;

      case 19:
        ((PlayerListener) db).onMediaUpdate((MediaUpdate) payload);
        break;

      case 20:
        ((PlayerListener) db).onSelectionParametersChanged((SelectionParameters) payload);
        break;

      case 21:
        ((PlayerListener) db).onCaptions((CaptionGroup) payload);
        break;

      // Reads mediaUpdate from the payload state's owner when invoke runs, not when the dispatcher
      // was built.
      case 22:
        ((PlayerListener) db).onMediaUpdate(
            ((PlayerState) payload).owner.mediaUpdate);
        break;

      case 23:
        ((PlayerListener) db).onStatusUpdate((StatusInfo) payload);
        break;

      // Any unlisted tag is treated as carrying a TrackInfo payload.
      default:
        ((PlayerListener) db).onTracksUpdated((TrackInfo) payload);
        break;
    }
  }

  @Override
  public Object then(Task task) {
    // Tags 7 and 8 go to CrashlyticsWorker helpers, tag 9 to Datastore and any other tag to
    // FirebaseFirestore, each with the payload and the task.
    switch (tag) {
      case 7:
        return
            CrashlyticsWorker.d(
                (Runnable) payload, task);

      case 8:
        return
            CrashlyticsWorker.e(
                (SuccessContinuation) payload, task);

      case 9:
        return
            Datastore.a(
                (Datastore) payload, task);

      default:
        return
            FirebaseFirestore.b(
                (FirebaseFirestore) payload, task);
    }
  }

  public UrlEntry sendRequest(DecodeOptions decodeOptions) throws IOException {
    TransportBackend backend = (TransportBackend) this.payload;

    URL url = (URL) decodeOptions.url;
    String logTag = TransportLog.tag("CctTransportBackend");
    // Level 4 is Log.INFO, so the URL is logged only when info logging is enabled for this tag.
    if (Log.isLoggable(logTag, 4)) {
      Log.i(logTag, String.format("Making request to: %s", url));
    }
    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
    // Allows 30 s to connect and 130 s for the response.
    connection.setConnectTimeout(30000);
    connection.setReadTimeout(130000);
    connection.setDoOutput(true);
    // Redirects are not followed automatically; 301, 302 and 307 are handed back below with their
    // Location URL.
    connection.setInstanceFollowRedirects(false);
    connection.setRequestMethod("POST");
    connection.setRequestProperty(
        "User-Agent",
        String.format("datatransport/%s android/", "3.3.0"));
    // The body is gzip-compressed JSON, matching the GZIPOutputStream wrapping below, and a gzip
    // response is accepted.
    connection.setRequestProperty("Content-Encoding", "gzip");
    connection.setRequestProperty("Content-Type", "application/json");
    connection.setRequestProperty("Accept-Encoding", "gzip");
    String apiKey = (String) decodeOptions.apiKey;
    // The API key header is sent only when a key is given.
    if (apiKey != null) {
      connection.setRequestProperty("X-Goog-Api-Key", apiKey);
    }
    try {
      OutputStream outputStream = connection.getOutputStream();
      try {
        // The nested try blocks close the gzip stream and then the raw stream on any failure,
        // attaching close errors as suppressed exceptions. Closing the gzip stream writes its
        // trailer, which has to happen before the response is read.
        GZIPOutputStream gzipOutput = new GZIPOutputStream(outputStream);
        try {
          backend.dataEncoder.encode(
              (LogBatch) decodeOptions.requestBody,
              new BufferedWriter(new OutputStreamWriter(gzipOutput)));
        } catch (Throwable e) {
          try {
            gzipOutput.close();
          } catch (Throwable suppressed) {
            e.addSuppressed(suppressed);
          }
          throw e;
        }
        gzipOutput.close();
      } catch (Throwable e) {
        if (outputStream != null) {
          try {
            outputStream.close();
          } catch (Throwable suppressed) {
            e.addSuppressed(suppressed);
          }
        }
        throw e;
      }
      if (outputStream != null) {
        outputStream.close();
      }
    } catch (ConnectException | UnknownHostException e) {
      TransportLog.error(
          e,
          "CctTransportBackend",
          "Couldn't open connection, returning with 500");
      return new UrlEntry(500, null, 0L);
    } catch (EncodingException | IOException e) {
      TransportLog.error(
          e,
          "CctTransportBackend",
          "Couldn't encode request, returning with 400");
      return new UrlEntry(400, null, 0L);
    }

    // Reading the status can still throw IOException, and that exception propagates to the caller
    // rather than becoming a status entry.
    int responseCode = connection.getResponseCode();
    if (Log.isLoggable(TransportLog.tag("CctTransportBackend"), 4)) {
      Log.i(
          TransportLog.tag("CctTransportBackend"),
          String.format("Status Code: %d", Integer.valueOf(responseCode)));
    }
    TransportLog.debug(
        "CctTransportBackend",
        "Content-Type: %s",
        connection.getHeaderField("Content-Type"));
    TransportLog.debug(
        "CctTransportBackend",
        "Content-Encoding: %s",
        connection.getHeaderField("Content-Encoding"));
    // Only these three redirect codes carry a URL, taken from the Location header.
    if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
      return new UrlEntry(
          responseCode, new URL(connection.getHeaderField("Location")), 0L);
    }
    // Any other non-200 status, including other 2xx codes, returns without reading the body.
    if (responseCode != 200) {
      return new UrlEntry(responseCode, null, 0L);
    }
    InputStream inputStream = connection.getInputStream();
    UrlEntry urlEntry;
    try {
      // The body is gunzipped only when the server labels it gzip; otherwise it is read as is.
      InputStream responseStream =
          "gzip".equals(connection.getHeaderField("Content-Encoding"))
              ? new GZIPInputStream(inputStream)
              : inputStream;
      try {
        // The parsed nextRequestMillis becomes the entry's third value, and parse failures
        // propagate after both streams are closed.
        urlEntry =
            new UrlEntry(
                responseCode,
                null,
                LogResponse.parse(
                    new BufferedReader(
                        new InputStreamReader(responseStream))).nextRequestMillis);
      } catch (Throwable e) {
        if (responseStream != null) {
          try {
            responseStream.close();
          } catch (Throwable suppressed) {
            e.addSuppressed(suppressed);
          }
        }
        throw e;
      }
      if (responseStream != null) {
        responseStream.close();
      }
    } catch (Throwable e) {
      if (inputStream != null) {
        try {
          inputStream.close();
        } catch (Throwable suppressed) {
          e.addSuppressed(suppressed);
        }
      }
      throw e;
    }
    if (inputStream != null) {
      inputStream.close();
    }
    // Reached only for status 200 with a body that parsed successfully.
    return urlEntry;
  }
}
