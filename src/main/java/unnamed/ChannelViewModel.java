/*
 * Holds the state behind a channel screen and routes its requests to the channel, program and plan
 * stores passed in. Favorites are edited in place on the channel repository. The flag is set on
 * the channel and its listed copy, then the favorites list is rebuilt, re-sorted by favorite
 * order, pushed into category 90002 and reported. Program lookups read the program cache,
 * preferring a channel's full program list and falling back to a per-channel map. Stream
 * statistics are batched into a text body that is uploaded from the view model's coroutine scope
 * at most once per 60 seconds.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlin.jvm.functions.Function1;

import ua.lormelor.common.models.Channel;
import ua.lormelor.common.models.ChannelCategory;
import ua.lormelor.common.models.FullProgram;
import ua.lormelor.common.models.Program;
import ua.lormelor.common.models.plans.Plan;

public final class ChannelViewModel extends ViewModel {
	/**
	 * Supplies the user repository read by getUserRepository and isPlaying.
	 */
	public final StartupController playbackHolder;
	public final ChannelRepository channelStore;
	public final ProgramRepository programStore;
	public final PlanCache planStore;

	public final Lazy nowPlaying; // Program now on air, updated on each time tick
	public final Lazy playingChannelFlow; // Current channel
	public final Lazy stopSignal; // For stopping channels

	/**
	 * Created empty on first access; unlike the other lazily built holders it is a LiveData, not a
	 * StateFlow.
	 */
	public final Lazy timeFlow;

	/**
	 * Exposed through getBodyFlow; starts out holding null.
	 */
	public final Lazy bodyFlow;

	// Отправка body не чаще, чем 1 раз в 60 сек
	public long lastDumpTime;

	/**
	 * Pending entries in the form event|bitrate|duration|bufferSize|deviceId, one per line; it is
	 * emptied each time its content is handed to an upload task.
	 */
	public String dumpBody = "";
	public ChannelViewModel(
			StartupController playbackHolder,
			ChannelRepository channelStore,
			ProgramRepository programStore,
			PlanCache userStore) {
		this.playbackHolder = playbackHolder;
		this.channelStore = channelStore;
		this.programStore = programStore;
		this.planStore = userStore;

		// Each holder is built on its first getValue, so a flow nobody reads is never created;
		// every StateFlow here starts at null.
		this.nowPlaying = LazyKt.lazy(() -> StateFlowKt.MutableStateFlow(null));
		this.playingChannelFlow = LazyKt.lazy(() -> StateFlowKt.MutableStateFlow(null));
		this.stopSignal = LazyKt.lazy(() -> StateFlowKt.MutableStateFlow(null));

		this.timeFlow = LazyKt.lazy(() -> new MutableLiveData());
		this.bodyFlow = LazyKt.lazy(() -> StateFlowKt.MutableStateFlow(null));

		LazyKt.lazy(() -> StateFlowKt.MutableStateFlow(null));
	}

	/** The user repository of the start-up controller (the drawer reads the VIP flag of it). */
	public final UserRepository getUserRepository() {
		return playbackHolder.getUserRepository();
	}

	public final MutableStateFlow getBodyFlow() {
		return (MutableStateFlow) this.bodyFlow.getValue();
	}

	/**
	 * Entries with an empty event, a non-positive duration or a zero bitrate are dropped without
	 * touching the body or the timer.
	 */
	public void logDump(
			int userId,
			String event,
			float bitrate,
			long duration,
			long bufferSize,
			long deviceId) {
		Logger3.log(new Object[0]);
		boolean isReady = event.length() != 0 &&
				duration > 0L &&
				bitrate != 0.0F;
		if (isReady) {

			String itemDump = event + '|' + bitrate + '|' + duration + '|' + bufferSize + '|' + deviceId;
			// A newline goes only between entries, so the body never starts with one.
			this.dumpBody = this.dumpBody + (this.dumpBody.isEmpty() ? itemDump : '\n' + itemDump);
			Logger3.log();
			long currentTime = System.currentTimeMillis();
			long interval = currentTime - this.lastDumpTime;
			// lastDumpTime starts at 0, so the first accepted entry always passes this check.
			if (interval >= 60000L) {
				this.lastDumpTime = System.currentTimeMillis();
				// When the body holds only the entry just added, nothing is sent and it stays
				// queued, yet the timer has already restarted. For example, a first call adds one
				// entry, resets the timer and uploads nothing, so later entries wait another 60 s.
				if (!dumpBody.equals(itemDump)) {
					// The body is copied and cleared before the coroutine starts, so entries
					// logged while the upload runs go into a fresh body.
					String bodyText = dumpBody;
					dumpBody = "";
					BuildersKt.launch(
							ViewModelKt.getViewModelScope(this),
							EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
							new DumpUploadTask(this, userId, bodyText, null, (byte) 4));
				}
			}
		}
	}

	/**
	 * Returns the repository's list itself; findChannelById and the favorite methods scan this
	 * same list.
	 */
	public final List getChannels() {
      return ((ChannelRepository) this.channelStore).getChannels();
    }

	public final ChannelCategory getCategoryById(long categoryId) {
    	return ((ChannelRepository) this.channelStore).findCategoryById(categoryId);
    }

	public final ChannelCategory getCurrentCategory() {
		return ((ChannelRepository) this.channelStore).findCategoryById(90001L); // the all-channels category
	}

	/**
	 * The channel object passed in is put at the head of the favorites, and a channel with the
	 * same id in the main list is flagged too, so both lists show it as a favorite.
	 */
	public final void addFavorite(Channel channel) {
		ChannelRepository repository = (ChannelRepository) this.channelStore;
		channel.setFavorite(true);
		Channel listed = null;
		for (Object item : repository.getChannels()) {
			if (((Channel) item).getId() == channel.getId()) {
				listed = (Channel) item;
				break;
			}
		}
		if (listed != null) {
			listed.setFavorite(true);
		}
		// A new list replaces the old one rather than the old one being changed in place, so
		// anyone holding the previous list sees it unchanged.
		ArrayList favorites = new ArrayList<>(repository.favoriteChannels);
		favorites.add(0, channel);
		repository.favoriteChannels = favorites;
		Channel added = null;
		int size = favorites.size();
		for (int index = 0; index < size; index++) {
			Channel candidate = (Channel) favorites.get(index);
			if (candidate.getId() == channel.getId()) {
				added = candidate;
				break;
			}
		}
		// the new channel gets order -1 so that it ends up first after the shift below
		if (added != null) {
			added.setFavoriteOrder(-1);
		}
		// Worked example: existing orders 0, 1, 2 plus the new -1 become 1, 2, 3 and 0, so after
		// the sort the new channel is first and the rest keep their relative order.
		for (Channel favorite : (List<Channel>) repository.favoriteChannels) {
			favorite.setFavoriteOrder(favorite.getFavoriteOrder() + 1);
		}
		repository.favoriteChannels = CollectionsKt.sortedWith(repository.favoriteChannels, Comparator.comparingInt(Channel::getFavoriteOrder));
		ChannelCategory favoritesCategory = null;
		for (Object item : repository.getCategories()) {
			// category that holds the favorite channels
			if (((ChannelCategory) item).getId() == 90002L) {
				favoritesCategory = (ChannelCategory) item;
				break;
			}
		}
		// If the favorites category is not among the loaded categories, only the repository list
		// is updated.
		if (favoritesCategory != null) {
			favoritesCategory.setChannels(repository.favoriteChannels);
		}
		repository.sendFavorite(channel.getId(), (byte) 0);
		Analytics.post(EventType.FAVORITE);
		// The rebuilt list reaches the repository's setter last, after the category has been
		// updated and the change sent.
		repository.setFavoriteChannels(repository.favoriteChannels);
	}

	/**
	 * A stop state goes into stopSignal only when the channel is the one now in
	 * playingChannelFlow, while the ChannelTask coroutine is started for any non-null channel.
	 */
	public final void stopIfCurrent(Channel channel, ChannelListener listener) {
    	if (channel == null) return;
    	// Compared by id, so a different Channel object with the same id counts as the current
    	// one.
    	Channel current = (Channel) ((MutableStateFlow) this.playingChannelFlow.getValue()).getValue();
    	if (current != null && channel.getId() == current.getId()) {
      		((MutableStateFlow) this.stopSignal.getValue()).setValue(new LoadingState(true));
    	}
      	BuildersKt.launch(
							ViewModelKt.getViewModelScope(this),
							EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
							new ChannelTask(listener, channel, this, null, (byte) 18));
	}

	/**
	 * Mirrors addFavorite: every favorite with the channel's id is removed, and the remaining
	 * orders are re-sorted but not renumbered, so gaps in favoriteOrder can remain.
	 */
	public final void removeFavorite(Channel channel) {
		ChannelRepository repository = (ChannelRepository) this.channelStore;
		channel.setFavorite(false);
		Channel listed = null;
		for (Object item : repository.getChannels()) {
			if (((Channel) item).getId() == channel.getId()) {
				listed = (Channel) item;
				break;
			}
		}
		if (listed != null) {
			listed.setFavorite(false);
		}
		ArrayList favorites = new ArrayList<>(repository.favoriteChannels);
		CollectionsKt.removeAll(favorites, (Function1<Channel, Boolean>) item -> item.getId() == channel.getId());
		repository.favoriteChannels = CollectionsKt.sortedWith(favorites, Comparator.comparingInt(Channel::getFavoriteOrder));
		ChannelCategory favoritesCategory = null;
		for (Object item : repository.getCategories()) {
			// category that holds the favorite channels
			if (((ChannelCategory) item).getId() == 90002L) {
				favoritesCategory = (ChannelCategory) item;
				break;
			}
		}
		if (favoritesCategory != null) {
			favoritesCategory.setChannels(repository.favoriteChannels);
		}
		repository.sendFavorite(channel.getId(), (byte) 2);
		Analytics.post(EventType.FAVORITE);
		repository.setFavoriteChannels(repository.favoriteChannels);
	}

	/**
	 * Only a program whose start is strictly before now and whose stop is strictly after now
	 * matches, so one starting at this exact millisecond is skipped; the first match in list order
	 * wins.
	 */
	public final Program getCurrentProgram(Channel channel) {
		ProgramCache cache = this.programStore.getCache();
		if (channel != null) {
			Date now = new Date();
			FullProgram fullProgram = cache.getFullProgram(channel.getId());
			List programs;
			// The channel's full program list is preferred. If it or its list is absent the
			// per-channel map is used, and a missing map entry yields null.
			if (fullProgram == null || (programs = fullProgram.getPrograms()) == null) {
				Map programsByChannel = cache.getProgramsByChannel();
				programs = (List) (programsByChannel == null ? MapsKt.emptyMap() : programsByChannel).get(channel.getId());
				if (programs == null) {
					return null;
				}
			}
			for (Program program : (List<Program>) programs) {
				if (program.getStart().before(now) && program.getStop().after(now)) {
					return program;
				}
			}
		}
		return null;
	}

	/**
	 * A null channel and a channel with id 0 both give an empty list.
	 */
	public final List getPlansForChannel(Channel channel) {
		int cId = channel != null ? channel.getId() : 0;
		PlanCache planManager = this.planStore;
		if (cId == 0) {
			return CollectionsKt.emptyList();
		}
		ArrayList plans = new ArrayList<>();
		// The break stops at the first matching id, so a plan that lists the channel twice is
		// still added once; null ids in a plan are skipped.
		for (Plan plan : (List<Plan>) planManager.getPlans()) {
			Iterator<Integer> iterator = plan.channels.iterator();
			while (iterator.hasNext()) {
				Integer planChannelId = iterator.next();
				if (planChannelId != null && planChannelId.intValue() == cId) {
					plans.add(plan);
					break;
				}
			}
		}
		return plans;
	}

	/**
	 * Never returns null, so callers can iterate the result directly.
	 */
	public static List channelsOf(ChannelCategory category) {
		List chans = category.getChannels();
		return chans == null ? CollectionsKt.emptyList() : chans;
	}

	public final Program getNextProgram(Program currentProgram, Channel channel) {
		ProgramCache cache = this.programStore.getCache();
		if (currentProgram != null && channel != null) {
			FullProgram fullProgram = cache.getFullProgram(channel.getId());
			List programs;
			if (fullProgram == null || (programs = fullProgram.getPrograms()) == null) {
				Map programsByChannel = cache.getProgramsByChannel();
				programs = (List) (programsByChannel == null ? MapsKt.emptyMap() : programsByChannel).get(channel.getId());
				if (programs == null) {
					return null;
				}
			}
			Object match = null;
			for (Object item : programs) {
				if (((Program) item).getId() == currentProgram.getId()) {
					match = item;
					break;
				}
			}
			// Programs are matched by id, not identity. Worked example: with programs A, B, C and
			// current B, index 1 gives C; for C, or for an id not in the list, the result is null.
			int index = programs.indexOf(match);
			if (index != -1 && index < programs.size() - 1) {
				return (Program) programs.get(index + 1);
			}
			return null;
		}
		return null;
	}

	public final Program getPreviousProgram(Program currentProgram, Channel channel) {
		ProgramCache cache = this.programStore.getCache();
		if (currentProgram != null && channel != null) {
			FullProgram fullProgram = cache.getFullProgram(channel.getId());
			List programs;
			if (fullProgram == null || (programs = fullProgram.getPrograms()) == null) {
				Map programsByChannel = cache.getProgramsByChannel();
				programs = (List) (programsByChannel == null ? MapsKt.emptyMap() : programsByChannel).get(channel.getId());
				if (programs == null) {
					return null;
				}
			}
			Object match = null;
			for (Object item : programs) {
				if (((Program) item).getId() == currentProgram.getId()) {
					match = item;
					break;
				}
			}
			// Index 0 means the current program is first, so there is no previous one, and -1
			// means it was not found.
			int index = programs.indexOf(match);
			if (index != -1 && index != 0) {
				return (Program) programs.get(index - 1);
			}
			return null;
		}
		return null;
	}

	/**
	 * Linear scan of getChannels that returns the first channel with this id, or null when none
	 * has it.
	 */
	public final Channel findChannelById(int id) {
		List chans = this.getChannels();
		Iterator iterator = chans.iterator();
		Channel next;
		do {
			if (!iterator.hasNext()) {
				return null;
			}
			next = (Channel)iterator.next();
		} while(next.getId() != id);
		return next;
	}

	public final boolean isPlaying(){
		UserRepository state = ((StartupController) this.playbackHolder).getUserRepository();
		// True when the account has either a signed-in user or a Triolan (provider) user.
		return state.getUser() != null || state.getTriolanUser() != null;
	}

}
