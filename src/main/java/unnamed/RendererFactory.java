/*
 * Builds a TrackChoice from an index, a track group and an int array of tracks.
 */
package unnamed;

public interface RendererFactory
{
	TrackChoice create(int index, TrackGroupInfo group, int[] tracks);
}
