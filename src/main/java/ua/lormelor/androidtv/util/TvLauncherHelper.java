/*
 * Publishes a list of videos as a preview channel on the Android TV home screen through the
 * TvContract content provider. On its first run, updatePreviewChannel inserts the channel row and
 * stores its id in preferences under "preview_def_channel_key". On later runs it deletes the
 * programs recorded the last time and updates the channel row instead. Either way it then stores a
 * logo and inserts one preview program per video. The program ids are kept in preferences as a
 * JSON array keyed by channel id, so the next update can delete them. deletePreviewChannel removes
 * the channel row and forgets the stored channel id.
 */
package ua.lormelor.androidtv.util;


import androidx.tvprovider.media.tv.ChannelLogoUtils;
import androidx.tvprovider.media.tv.Channel;
import androidx.tvprovider.media.tv.PreviewProgram;
import android.media.tv.TvContract;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;


import java.util.ArrayList;
import java.util.List;


import ua.lormelor.androidtv.MainActivity;
import ua.lormelor.androidtv.R;
import ua.lormelor.common.models.vod.Video;

import unnamed.Logger3;
import unnamed.PreferenceUtils;

public final class TvLauncherHelper {
    /**
     * Single shared instance; the private constructor prevents others, and the class keeps no
     * state of its own, since everything persistent lives in preferences.
     */
    public static final TvLauncherHelper INSTANCE = new TvLauncherHelper();

    private TvLauncherHelper() {
    }

    /**
     * Inserts one program per video and stores their ids under a key tied to the channel. An empty
     * list writes nothing and leaves any earlier id list in place. A null insert result stops the
     * loop, and the ids inserted so far are still written.
     */
    private final void insertPreviewPrograms(Context context, long channelId, List<? extends Video> videos) {
        if (!videos.isEmpty()) {
            // Collects the Long row ids parsed from each insert URI; Gson writes them as a JSON
            // number array that deletePreviewPrograms reads back.
            List programIds = new ArrayList();

            String value;
            PreviewProgram program;
            for (Video it : videos) {
                Intent intent = (new Intent(context, MainActivity.class))
                        .putExtra("preview_video_extra", it.getId())
                        .putExtra("preview_video_type_extra", it.getMType())
                        .putExtra("preview_video_adult_extra", it.isAdult());
                // Description: year, genre and IMDb rating joined by bullets
                value = "";
                // Worked example: year "2020", genre "Drama", rating "7.5" gives "2020 • Drama •
                // IMDb 7.5"; empty year, genre "Drama", empty rating gives just "Drama".
                if (it.getYear().length() > 0) {
                    value = it.getYear();
                }

                CharSequence genre = it.getGenre();
                // The genre gets a bullet separator only when the year already started the text.
                if (genre != null && genre.length() != 0 && value.length() > 0) {
                    value = value + " • " + it.getGenre();
                } else {
                    CharSequence fallbackGenre = it.getGenre();
                    // Reached when the genre is missing or the text is still empty; a present
                    // genre then becomes the whole text, otherwise the value is kept.
                    value = fallbackGenre == null || fallbackGenre.length() == 0 ? value : it.getGenre();
                }

                if (it.getImdbRating().length() > 0) {
                    if (value.length() > 0) {
                        value = value + " • IMDb " + it.getImdbRating();
                    } else {
                        value = "IMDb " + it.getImdbRating();
                    }
                }

                ContentResolver resolver = context.getContentResolver();
                // Each program is tied to the channel by channelId and carries an intent that
                // opens MainActivity with the video id, type and adult flag as extras.
                program = (new PreviewProgram.Builder())
                        .setChannelId(channelId)
                        .setType(0)
                        .setPosterArtAspectRatio(4)
                        .setTitle(it.getTitle())
                        .setDescription(value)
                        .setPosterArtUri(Uri.parse(it.getImage(false)))
                        .setIntent(intent)
                        .setInternalProviderId("0")
                        .build();
                // The provider returns the new row's URI, whose last path segment is the program
                // id parsed below.
                Uri uri = resolver.insert(TvContract.PreviewPrograms.CONTENT_URI, program.toContentValues());
                if (uri == null) {
                    break;
                }

                programIds.add(ContentUris.parseId(uri));
            }

            // Example: ids 12 and 13 on channel 5 are stored as "[12,13]" under
            // "preview_programs_key_5".
            value = new Gson().toJson(programIds);
            PreferenceUtils.getPreferences(context).edit().putString("preview_programs_key_" + channelId, value).apply();
        }
    }

    private final void deletePreviewPrograms(Context context, long channelId) {
        // An absent key falls back to the empty string, which means there are no programs to
        // delete.
        String programIdsString = PreferenceUtils.getPreferences(context).getString("preview_programs_key_" + channelId, "");
        if (programIdsString != null && programIdsString.length() != 0) {
            TypeToken type = new TypeToken<List<Long>>() {
            };
            // The List<Long> token makes Gson build Long elements, so the loop below can unbox
            // them as program ids.
            List programIds = (List) new Gson().fromJson(programIdsString, type.getType());

            Uri programUri;
            // The stored string is not cleared here; it is replaced only when
            // insertPreviewPrograms writes a new list, so after an empty video list the same ids
            // are read again on the next update.
            for (Long it : (Iterable<Long>) programIds) {
                programUri = TvContract.buildPreviewProgramUri(it.longValue());
                context.getContentResolver().delete(programUri, null, null);
            }

        }
    }

    public final void updatePreviewChannel(Context context, String name, List<? extends Video> videos) {
        // Preview channels need API 26; on older systems the method does nothing.
        if (Build.VERSION.SDK_INT >= 26) {
            SharedPreferences prefs = PreferenceUtils.getPreferences(context);
            // A value of 0 means no channel has been created yet, which selects the insert branch.
            long channelId = prefs.getLong("preview_def_channel_key", 0L);
            Channel.Builder builder = new Channel.Builder();
            // The same builder feeds both the insert and the update path, so the name and the app
            // link are refreshed every time.
            builder.setType("TYPE_PREVIEW")
                    .setDisplayName(name)
                    .setAppLinkIntent(new Intent(context, MainActivity.class));
            if (channelId == 0L) {
                // If the insert throws before the id is parsed, channelId stays 0 and the program
                // insert at the end is skipped.
                try {
                    Uri uri = context.getContentResolver().insert(TvContract.Channels.CONTENT_URI, builder.build().toContentValues());
                    if (uri == null) {
                        // A null URI ends the call before the logo and the programs are written.
                        return;
                    }

                    channelId = ContentUris.parseId(uri);
                    prefs.edit().putLong("preview_def_channel_key", channelId).apply();
                    // Asks the system to show the new channel on the home screen.
                    TvContract.requestChannelBrowsable(context, channelId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Old programs go first, so the channel ends up holding only the new list.
                this.deletePreviewPrograms(context, channelId);
                context.getContentResolver().update(
                        TvContract.buildChannelUri(channelId),
                        builder.build().toContentValues(),
                        null,
                        null);
            }

            // The logo is decoded and stored on every update; a failed decode is only logged.
            Bitmap bm = BitmapFactory.decodeResource(context.getResources(), R.drawable.logo_tv_icon);
            if (bm != null) {
                Logger3.log("channelLogoBitmap " + bm.getByteCount());
                ChannelLogoUtils.storeChannelLogo(context, channelId, bm);
            } else {
                Logger3.log("channelLogoBitmap is NULL");
            }

            // Programs are inserted only for a positive id, taken from the stored preference or
            // from a successful insert.
            if (channelId > 0L) {
                this.insertPreviewPrograms(context, channelId, videos);
            }
        }

    }

    /**
     * The channel row is deleted and its stored id cleared; the program ids remain in prefs.
     */
    public final void deletePreviewChannel(Context context) {
        long channelId = PreferenceUtils.getPreferences(context)
                .getLong("preview_def_channel_key", 0L);
        if (channelId > 0L) {
            context.getContentResolver().delete(TvContract.buildChannelUri(channelId), null, null);
            // With the key removed, the next updatePreviewChannel inserts a fresh channel.
            PreferenceUtils.getPreferences(context).edit().remove("preview_def_channel_key").apply();
        }

    }
}
