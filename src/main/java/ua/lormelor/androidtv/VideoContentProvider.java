/*
 * Serves search suggestions for the video catalogue. query runs a blocking search for the first
 * selection argument, turns each returned Video into a row of SUGGESTION_COLUMNS and returns the
 * rows as a MatrixCursor. The last query string and its rows are kept in fields, so repeating the
 * same query builds a cursor from them without searching again. insert, update, delete and getType
 * only log and report no change.
 */
package ua.lormelor.androidtv;

import android.app.SearchManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.BaseColumns;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;

import ua.lormelor.common.models.vod.Image;
import ua.lormelor.common.models.vod.Video;
import ua.lormelor.common.models.vod.VodSearch;

import unnamed.Logger3;
import unnamed.PlanLoadedState;
import unnamed.PlanUiState;
import unnamed.StringUtils2;
import unnamed.SwitchedSuspendLambda;

public final class VideoContentProvider extends ContentProvider {
    /**
     * lastQuery starts empty and lastRows stays null until the first successful search, so a first
     * query that is itself empty matches lastQuery and gets null from newCursor.
     */
    public MatrixCursor lastCursor;
    public String lastQuery = "";
    private List<String[]> lastRows;

    /**
     * Builds a new cursor over the cached rows on each call instead of handing out lastCursor
     * again; returns null when no rows are cached.
     */
    private static MatrixCursor newCursor(List<String[]> rows) {
        if (rows == null) {
            return null;
        }
        MatrixCursor cursor = new MatrixCursor(SUGGESTION_COLUMNS, rows.size());
        for (String[] row : rows) {
            cursor.addRow(row);
        }
        return cursor;
    }

    /**
     * The column order must match the value order in each row built in query: the id twice, then
     * title, year, duration and card image.
     */
    public static final String[] SUGGESTION_COLUMNS = new String[]{
            BaseColumns._ID, SearchManager.SUGGEST_COLUMN_INTENT_DATA_ID,
            SearchManager.SUGGEST_COLUMN_TEXT_1, SearchManager.SUGGEST_COLUMN_PRODUCTION_YEAR,
            SearchManager.SUGGEST_COLUMN_DURATION, SearchManager.SUGGEST_COLUMN_RESULT_CARD_IMAGE};


    public boolean onCreate() {
        Logger3.d(new Object[0]);
        return true;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        uri.toString();
        Logger3.d(new Object[0]);
        return 0;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        uri.toString();
        Logger3.d(new Object[0]);
        return 0;
    }


    @Override
    public Uri insert(Uri uri, ContentValues values) {
        uri.toString();
        Logger3.d(new Object[0]);
        return null;
    }

    @Override
    public String getType(Uri uri) {
        uri.toString();
        Logger3.d(new Object[0]);
        return null;
    }


    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        System.out.println((Object) ("my_debug: uri " + uri));
        if (selectionArgs != null) {
            for (String sel_arg : selectionArgs) {
                System.out.println((Object) StringUtils2.concat("my_debug: ", sel_arg));
            }
        }
        if (Intrinsics.areEqual(CollectionsKt.last(uri.getPathSegments()), "search") && selectionArgs != null && selectionArgs.length != 0 && !Intrinsics.areEqual(selectionArgs[0], "dummy")) {
            String query = selectionArgs[0];
            // A repeated query is answered from the previous result
            if (Intrinsics.areEqual(query, lastQuery)) {
                return newCursor(lastRows);
            }
            // The query is recorded after a successful search, so a later identical query is
            // answered from its rows without searching again.
            System.out.println((Object) StringUtils2.concat("my_debug: query ", query));
            // runBlocking holds the calling thread until the search block returns a PlanUiState;
            // an interruption is rethrown as an unchecked exception.
            SwitchedSuspendLambda searchBlock = new SwitchedSuspendLambda(query, null, (byte) 19);
            PlanUiState playerState;
            try {
                playerState = (PlanUiState) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, searchBlock);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }

            // Only a PlanLoadedState carries VodSearch data. Any other state leaves the cache
            // untouched, so the same query is searched again on the next call.
            if (playerState instanceof PlanLoadedState) {

                List<Video> list = ((VodSearch) ((PlanLoadedState) playerState).data).getVideos().getList();
                // The capacity of 10 is only an initial size; the cursor grows to hold every video
                // in the list.
                MatrixCursor matrixCursor = new MatrixCursor(SUGGESTION_COLUMNS, 10);
                List<String[]> rows = new ArrayList<>();
                for (Video video : list) {
                    Image image = video.getImage();
                    // A missing image or small URL becomes an empty string, so each row still
                    // fills all six columns.
                    String small = image != null && image.getSmall() != null ? image.getSmall() : "";
                    rows.add(new String[]{
                            String.valueOf(video.getId()),
                            String.valueOf(video.getId()),
                            video.getTitle(),
                            video.getYear(),
                            String.valueOf(video.getDuration()),
                            small
                    });
                }
                for (String[] row : rows) {
                    matrixCursor.addRow(row);
                }
                this.lastQuery = query;
                this.lastRows = rows;
                lastCursor = matrixCursor;
                return matrixCursor;
            }
            // When the search did not load, this returns null.
            return null;
        } else {
            return null;
        }
    }


}
