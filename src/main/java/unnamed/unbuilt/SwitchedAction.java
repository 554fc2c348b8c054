/*
 * Out of the build (README, "Files not in the build"): branches of the R8-merged group unnamed.SwitchedAction that no
 * code constructs and that name classes absent from this tree, moved here verbatim from its switch.
 */
package unnamed.unbuilt;

import okhttp3.Address;
import okhttp3.CertificatePinner;
import okhttp3.Handshake;
import okhttp3.internal.tls.CertificateChainCleaner;
/**
 * Selects a branch by kind and casts the shared fields mobj3, mobj2 and mobj1 to the types that
 * branch needs, so each kind relies on those fields already holding objects of matching types in
 * that order. The branches choose an audio track, update a tab layout, build a collection pager,
 * show a subscription dialog, or clean a peer certificate chain with OkHttp.
 */
final class SwitchedAction { void run(int kind) { switch (kind) {
            case 0:
                ChannelInfoAudio audio = (ChannelInfoAudio) mobj3;
                String trackId = (String) mobj2;
                AudioTrackController audioController = (AudioTrackController) mobj1;

                // onTrackSelected fires only when the audio's track id differs from trackId;
                // refresh runs either way.
                if (!Intrinsics.areEqual(audio.getTrackId(), trackId)) {
                    audioController.onTrackSelected.invoke(audio.getTrackId());
                }
                audioController.refresh();
                return unit;
            case 1:
                ArrayList list = (ArrayList) mobj3;
                TabController tabController = (TabController) mobj2;
                VideoItem item = (VideoItem) mobj1;

                // With a list of size 0 or 1 the layout update is skipped and only refresh runs;
                // with size 2 or more, updateLayout runs first.
                if (list.size() > 1) {
                    ItemAdapter adapter = tabController.adapter;
                    List indices = item.indices;
                    adapter.updateLayout(item.height, indices);
                }
                tabController.refresh();
                return unit;
            case 5:
                ArrayList pagerItems = (ArrayList) mobj3;
                CategoryViewModel categoryViewModel = (CategoryViewModel) mobj2;
                ArgumentAction callback = (ArgumentAction) mobj1;

                return new CollectionPager(pagerItems, categoryViewModel.source, callback);
            case 7:
                TvPlaybackActivity tvActivity = (TvPlaybackActivity) mobj3;
                String tvMessage = (String) mobj2;
                Function0 tvAction = (Function0) mobj1;

                SubscriptionDialog dialog2 = new SubscriptionDialog(tvActivity, tvMessage);
                dialog2.callback = new ActionDialogListener(tvActivity, tvAction, (byte) 1);
                dialog2.show();
                break;
            case 2:
                CertificatePinner pinner = (CertificatePinner) mobj3;
                Handshake handshake = (Handshake) mobj2;
                Address address = (Address) mobj1;

                CertificateChainCleaner cleaner = pinner.getCertificateChainCleaner$okhttp();
                // Calling getClass on the cleaner throws NullPointerException here if the pinner
                // has no cleaner, before any certificate is read.
                cleaner.getClass();
                List certificates = handshake.peerCertificates();
                // The chain is cleaned against the host of the address URL, not against the full
                // URL.
                return cleaner.clean(certificates, address.url().host());
} } }
