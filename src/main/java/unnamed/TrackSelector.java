/*
 * Chooses media tracks for renderers and holds the selection parameters that guide that choice. An
 * instance keeps current and pending TrackSelectionParameters. setParameters replaces the current
 * ones and, when they differ and a player is attached, posts them to the player's handler as
 * message 10. The static helpers work on per-renderer arrays of SelectionOverride: they gather and
 * apply override entries, clear disabled or separately overridden renderers, and group candidate
 * tracks by type before taking the best group by a comparator. Language helpers score a format's
 * language against requested or preferred languages.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import androidx.media3.common.Format;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TrackSelector {
    public static final Ordering DEFAULT_ORDER;
    public final Context context;
    public Player player;
    public TrackSelectionParameters pendingParameters;
    public RendererCapabilities rendererCapabilities;
    public TrackSelectionParameters currentParameters;
    public volatile Thread playbackThread;
    public final ImageKind listener;
    public AudioManagerHolder bandwidth;

    public Boolean hasAudioChannelLimit;
    public AudioAttributesWrapper selectionOverride;

    static {
        KeyExtractor keyExtractor = new KeyExtractor((byte) 7);
        DEFAULT_ORDER = new OrderingImpl(keyExtractor);
    }

    /**
     * Keeps the application context rather than the one passed in; current and pending parameters
     * both start from TrackSelectionParameters.DEFAULT, and the audio attributes start from
     * AudioAttributesWrapper.DEFAULT.
     */
    public TrackSelector(Context context, ImageKind inspector) {
        TrackSelectionParameters trackSelectionParameters = TrackSelectionParameters.DEFAULT;
        this.context = context.getApplicationContext();
        this.listener = inspector;
        if (trackSelectionParameters == null) {
            trackSelectionParameters.getClass();
            ReadOnlyConfig builder = new ReadOnlyConfig(trackSelectionParameters);
            builder.copyFrom(trackSelectionParameters);
            trackSelectionParameters = new TrackSelectionParameters(builder);
        }
        this.currentParameters = trackSelectionParameters;
        this.pendingParameters = trackSelectionParameters;
        this.selectionOverride = AudioAttributesWrapper.DEFAULT;
    }

    /**
     * A null argument is ignored, and a full TrackSelectionParameters replaces the pending set as
     * is; any other base type is applied through a builder seeded with the current pending values.
     */
    public final void setPendingParameters(TrackSelectionParametersBase trackSelectionParametersBase) {
        if (trackSelectionParametersBase == null) {
            return;
        }
        if (trackSelectionParametersBase instanceof TrackSelectionParameters) {
            this.pendingParameters = (TrackSelectionParameters) trackSelectionParametersBase;
            return;
        }
        ReadOnlyConfig builder = new ReadOnlyConfig(this.pendingParameters);
        builder.copyFrom(trackSelectionParametersBase);
        this.pendingParameters = new TrackSelectionParameters(builder);
    }

    /**
     * Follows the same merge rule as setPendingParameters, but the builder is seeded from
     * currentParameters and the result goes through setParameters.
     */
    public final void applyConstraints(TrackSelectionParametersBase trackSelectionParametersBase) {
        if (trackSelectionParametersBase instanceof TrackSelectionParameters) {
            setParameters((TrackSelectionParameters) trackSelectionParametersBase);
            return;
        }
        ReadOnlyConfig builder = new ReadOnlyConfig(this.currentParameters);
        builder.copyFrom(trackSelectionParametersBase);
        setParameters(new TrackSelectionParameters(builder));
    }

    public final void setParameters(TrackSelectionParameters parameters) {
        // Equality is checked before the assignment, so the new object is stored even when equal,
        // but the warning and the player message happen only on an actual change.
        boolean equals = this.currentParameters.equals(parameters);
        this.currentParameters = parameters;
        if (equals) {
            return;
        }
        if (parameters.audioChannelLimited && this.context == null) {
            AppInfo.warn("DefaultTrackSelector", "Audio channel count constraints cannot be applied without reference to Context. Build the track selector instance with one of the non-deprecated constructors that take a Context argument.");
        }
        Player player = this.player;
        if (player != null) {
            // Message 10 carries the new parameters to the player's handler, which processes it on
            // that handler's thread.
            player.handler.obtainMessage(10, parameters).sendToTarget();
        }
    }

    /**
     * Scans every track of every group, skipping those whose support flags fail formatSupportMask,
     * and keeps the best FormatCandidate. A candidate replaces the current best only when the
     * chain, comparing flagged first and then score, gives a positive result, so on a full tie the
     * earliest track stays. For example, scores of 3 then 5 select the second track, while 5 then
     * 5 keep the first. Returns null when no track is supported.
     */
    public static SelectionOverride findBestTrack(TrackGroupArray trackGroupArray, int[][] formatSupport, TrackSelectionParameters parameters) {
        // Throws NullPointerException at once if roleFlags is null.
        parameters.roleFlags.getClass();
        TrackGroup bestGroup = null;
        FormatCandidate bestCandidate = null;
        int bestTrackIndex = 0;
        for (int i = 0; i < trackGroupArray.length; i++) {
            TrackGroup trackGroup = trackGroupArray.getTrackGroup(i);
            int[] trackSupport = formatSupport[i];
            for (int j = 0; j < trackGroup.length; j++) {
                if (CollectionRepositoryHelper.isSupported(trackSupport[j], parameters.formatSupportMask)) {
                    Format format = trackGroup.formats[j];
                    FormatCandidate candidate = new FormatCandidate(format, trackSupport[j]);
                    if (bestCandidate == null || ComparisonChain.START.compareFalseFirst(candidate.flagged, bestCandidate.flagged).compare(candidate.score, bestCandidate.score).result() > 0) {
                        bestGroup = trackGroup;
                        bestTrackIndex = j;
                        bestCandidate = candidate;
                    }
                }
            }
        }
        if (bestGroup == null) {
            return null;
        }
        return new SelectionOverride(bestGroup, bestTrackIndex);
    }

    /**
     * Fills overrides per renderer from the parameters' override entries. Entries from all
     * renderer group arrays and the fallback array are merged into one map keyed by the override
     * group's id. Each renderer looks up its value in indices, so both must use the same
     * numbering. A found entry with no tracks, or whose group the renderer does not hold, sets
     * that renderer's slot to null; renderers with no entry keep their slot untouched.
     */
    public static void applyTrackOverrides(ArrayBundle arrayBundle, TrackSelectionParameters parameters, SelectionOverride[] overrides) {
        int groupCount = arrayBundle.count;
        TrackGroupArray[] trackGroupArrays = arrayBundle.groups;
        HashMap indexToOverride = new HashMap();
        for (int i = 0; i < groupCount; i++) {
            collectOverrides(trackGroupArrays[i], parameters, indexToOverride);
        }
        collectOverrides(arrayBundle.fallback, parameters, indexToOverride);
        for (int idx = 0; idx < groupCount; idx++) {
            SelectionOverrideEntry trackSelectionOverride = (SelectionOverrideEntry) indexToOverride.get(arrayBundle.indices[idx]);
            if (trackSelectionOverride != null) {
                TrackGroup overrideTrackGroup = trackSelectionOverride.trackGroup;
                AbstractCollection overrideTracks = trackSelectionOverride.tracks;
                SelectionOverride selectionOverride = (overrideTracks.isEmpty() || trackGroupArrays[idx].indexOf(overrideTrackGroup) == -1) ? null : new SelectionOverride(overrideTrackGroup, MediaUtils.toIntArray(overrideTracks));
                overrides[idx] = selectionOverride;
            }
        }
    }

    /**
     * For each group with an override entry, the first entry per id is kept, except that an entry
     * with an empty track list gives way to a later one with tracks. For example, an empty entry
     * followed by one listing tracks 0 and 2 for the same id leaves the second in the map.
     */
    public static void collectOverrides(TrackGroupArray trackGroupArray, TrackSelectionParametersBase parameters, HashMap indexToOverride) {
        for (int i = 0; i < trackGroupArray.length; i++) {
            TrackGroup trackGroup = trackGroupArray.getTrackGroup(i);
            SelectionOverrideEntry dev = (SelectionOverrideEntry) parameters.overrides.get(trackGroup);
            if (dev != null) {
                TrackGroup trackGroup2 = dev.trackGroup;
                SelectionOverrideEntry dev2 = (SelectionOverrideEntry) indexToOverride.get(trackGroup2.id);
                if (dev2 == null || (dev2.tracks.isEmpty() && !dev.tracks.isEmpty())) {
                    indexToOverride.put(trackGroup2.id, dev);
                }
            }
        }
    }

    /**
     * Clears a renderer's selection when its per-index override map has a key for the renderer's
     * group array that is mapped to null.
     */
    public static void clearOverriddenRenderers(ArrayBundle arrayBundle, TrackSelectionParameters trackSelectionParameters, SelectionOverride[] selectionOverrideArray) {
        int rendererCount = arrayBundle.count;
        for (int i = 0; i < rendererCount; i++) {
            TrackGroupArray trackGroupArray = arrayBundle.groups[i];
            Map overridesForGroup = (Map) trackSelectionParameters.rendererOverrides.get(i);
            if (!(overridesForGroup == null || !overridesForGroup.containsKey(trackGroupArray))) {
                overridesForGroup = (Map) trackSelectionParameters.rendererOverrides.get(i);
                if (overridesForGroup != null && overridesForGroup.get(trackGroupArray) != null) {
                    CodecHelper.throwClassCast();
                    return;
                }
                selectionOverrideArray[i] = null;
            }
        }
    }

    /**
     * Clears a renderer's selection when its index is set in rendererDisabled or its type from
     * indices is in disabledTypes.
     */
    public static void clearDisabledRenderers(ArrayBundle arrayBundle, TrackSelectionParameters trackSelectionParameters, SelectionOverride[] selectionOverrideArray) {
        int rendererCount = arrayBundle.count;
        for (int i = 0; i < rendererCount; i++) {
            int rendererType = arrayBundle.indices[i];
            if (trackSelectionParameters.rendererDisabled.get(i) || trackSelectionParameters.disabledTypes.contains(rendererType)) {
                selectionOverrideArray[i] = null;
            }
        }
    }

    /**
     * Returns the first non-null override whose group id equals the given type, paired with its
     * array index, or null if none matches.
     */
    public static Pair findOverride(SelectionOverride[] selectionOverrides, int mediaTrackType) {
        for (int i = 0; i < selectionOverrides.length; i++) {
            SelectionOverride selectionOverride = selectionOverrides[i];
            if (selectionOverride != null && selectionOverride.group.id == mediaTrackType) {
                return Pair.create(selectionOverride, i);
            }
        }
        return null;
    }

    /**
     * Collects candidate lists from the provider across every renderer of the given type and each
     * of its groups. It then returns the list the comparator ranks highest as an override, plus
     * the renderer index of that list's first track. Returns null when no track yields a list.
     */
    public static Pair selectTracksForType(int trackType, ArrayBundle arrayBundle, int[][][] tracks, RendererCandidateProvider provider, Comparator comparator) {
        BaseTrack trackInfo;
        AbstractCollection singletonImmutableList;
        int rendererCount = arrayBundle.count;
        ArrayList exclusiveTracks = new ArrayList();
        for (int i = 0; i < rendererCount; i++) {
            if (trackType == arrayBundle.indices[i]) {
                TrackGroupArray trackGroupArray = arrayBundle.groups[i];
                for (int j = 0; j < trackGroupArray.length; j++) {
                    TrackGroup trackGroup = trackGroupArray.getTrackGroup(j);
                    EmptyOrSingletonList trackRendererInfoList = provider.getCandidates(i, trackGroup, tracks[i][j]);
                    int trackCount = trackGroup.length;
                    boolean[] isAdaptive = new boolean[trackCount];
                    for (int k = 0; k < trackCount; k++) {
                        trackInfo = (BaseTrack) trackRendererInfoList.get(k);
                        int trackType2 = trackInfo.getTrackType();
                        // A track type of 0 yields no list, and a track already merged into an
                        // earlier list is skipped so that it does not lead a list of its own; type
                        // 1 gives a one-track list.
                        if (!isAdaptive[k] && trackType2 != 0) {
                            if (trackType2 == 1) {
                                singletonImmutableList = ImmutableList.ofSingle(trackInfo);
                            } else {
                                singletonImmutableList = new ArrayList();
                                singletonImmutableList.add(trackInfo);
                                // Any other type collects later tracks of type 2 that the leading
                                // track can merge with and marks them as consumed. For example,
                                // tracks A and B of type 2 that merge, plus C of type 1, give the
                                // lists [A, B] and [C].
                                for (int l = k + 1; l < trackCount; l++) {
                                    BaseTrack trackRendererInfo2 = (BaseTrack) trackRendererInfoList.get(l);
                                    if (trackRendererInfo2.getTrackType() == 2 && trackInfo.canMergeWith(trackRendererInfo2)) {
                                        singletonImmutableList.add(trackRendererInfo2);
                                        isAdaptive[l] = true;
                                    }
                                }
                            }
                            exclusiveTracks.add(singletonImmutableList);
                        }
                    }
                }
            }
        }
        if (exclusiveTracks.isEmpty()) {
            return null;
        }
        List selectedTracks = (List) Collections.max(exclusiveTracks, comparator);
        // The override lists the chosen tracks' indexes within their group; the group and the
        // renderer come from the first track.
        int[] selectedTrackIndexes = new int[selectedTracks.size()];
        for (int i2 = 0; i2 < selectedTracks.size(); i2++) {
            selectedTrackIndexes[i2] = ((BaseTrack) selectedTracks.get(i2)).trackIndex;
        }
        trackInfo = (BaseTrack) selectedTracks.get(0);
        return Pair.create(new SelectionOverride(trackInfo.trackGroup, selectedTrackIndexes), trackInfo.rendererIndex);
    }

    /**
     * Returns the position of the first preferred language that equals any label value of the
     * format, or Integer.MAX_VALUE when none matches. For example, preferences [de, en] and a
     * label of en give 1.
     */
    public static int getLanguageIndex(Format format, ImmutableList preferredLanguages) {
        for (int i = 0; i < preferredLanguages.size(); i++) {
            for (int j = 0; j < format.labels.size(); j++) {
                if (((RoleInfo) format.labels.get(j)).value.equals(preferredLanguages.get(i))) {
                    return i;
                }
            }
        }
        return Integer.MAX_VALUE;
    }

    /**
     * Scores from 4 down to 0. An exact non-empty match of the raw strings scores 4. After
     * normalization, 3 means either language is a prefix of the other, 2 means the parts before
     * the first hyphen match, and 0 means neither. If either side normalizes to null, the score is
     * 1 only when allowed and the format's language is the null one, else 0. For example, en
     * against en-US scores 3, and en-GB against en-US scores 2.
     */
    public static int getLanguageScore(Format format, String requestedLanguage, boolean allowUndeterminedFormatLanguage) {
        if (!TextUtils.isEmpty(requestedLanguage) && requestedLanguage.equals(format.language)) {
            return 4;
        }
        String normalizedRequestedLanguage = normalizeLanguage(requestedLanguage);
        String normalizedFormatLanguage = normalizeLanguage(format.language);
        if (normalizedFormatLanguage == null || normalizedRequestedLanguage == null) {
            return (allowUndeterminedFormatLanguage && normalizedFormatLanguage == null) ? 1 : 0;
        } else if (normalizedFormatLanguage.startsWith(normalizedRequestedLanguage) || normalizedRequestedLanguage.startsWith(normalizedFormatLanguage)) {
            return 3;
        } else {
            int i = Time.sdkInt;
            return normalizedFormatLanguage.split("-", 2)[0].equals(normalizedRequestedLanguage.split("-", 2)[0]) ? 2 : 0;
        }
    }

    /**
     * Empty, null and "und" all become null, so callers treat them alike as no language.
     */
    public static String normalizeLanguage(String language) {
        return (TextUtils.isEmpty(language) || TextUtils.equals(language, "und")) ? null : language;
    }
}
