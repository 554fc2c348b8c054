/*
 * Out of the build (README, "Files not in the build"): branches of the R8-merged group unnamed.ActionDispatcher2 that no
 * code constructs and that name classes absent from this tree, moved here verbatim from its switch.
 */
package unnamed.unbuilt;
final class ActionDispatcher2 { void run(int kind) { switch (kind) {
            case 3: {
                HandlerHolder handlerHolder = (HandlerHolder) first;
                DelayedRunnable delayedRunnable = (DelayedRunnable) second;
                // Case 3 removes the delayed runnable from the handler so it no longer runs.
                // Removing one that was never posted, or has already run, changes nothing.
                handlerHolder.handler.removeCallbacks(delayedRunnable);
                return unit;
            }
            case 5: {
                RowDaoImpl rowDao = (RowDaoImpl) first;
                RowEntity rowEntity = (RowEntity) second;
                SQLiteConnection connection = (SQLiteConnection) arg;
                // Cases 5, 14, 15 and 18 share one pattern: the entity in second is handed to that
                // DAO's inserter, together with the connection passed in as arg.
                rowDao.rowInserter.insert(connection, rowEntity);
                return unit;
            }
            case 6: {
                HistoryController historyController = (HistoryController) first;
                HistoryFragment historyFragment = (HistoryFragment) second;
                CombinedLoadStates loadStates = (CombinedLoadStates) arg;
                // Case 6 shows the empty state only when all four hold: the source refresh is
                // NotLoading, appending has reached the end, the list has zero items and the
                // binding still exists. For example, a first load that returns no rows satisfies
                // all four. A loaded page or a destroyed view skips the block.
                if (loadStates.getSource().getRefresh() instanceof LoadState.NotLoading && loadStates.getAppend().getEndOfPaginationReached()
                        && historyController.getItemCount() == 0 && historyFragment.binding != null) {
                    ((LoadMoreListener) historyFragment.loadMoreListener.getValue()).enabled = false;
                    // The two branches differ only in the image. The kids drawable is used when
                    // AppInfo.createTabBackground is set; 8 is View.GONE and 0 is View.VISIBLE.
                    if (AppInfo.createTabBackground) {
                        ((TextView) historyFragment.binding.subtitle).setVisibility(8);
                        ((TextView) historyFragment.binding.message).setText(R.string.empty_history_message_2);
                        ((TextView) historyFragment.binding.message).setVisibility(0);
                        ((ImageView) historyFragment.binding.image).setImageResource(R.drawable.image_empty_history_kids);
                        ((ImageView) historyFragment.binding.image).setVisibility(0);
                    } else {
                        ((TextView) historyFragment.binding.subtitle).setVisibility(8);
                        ((TextView) historyFragment.binding.message).setText(R.string.empty_history_message_2);
                        ((TextView) historyFragment.binding.message).setVisibility(0);
                        ((ImageView) historyFragment.binding.image).setImageResource(R.drawable.image_empty_history);
                        ((ImageView) historyFragment.binding.image).setVisibility(0);
                    }
                    ((WidgetButton) historyFragment.binding.actionButton).setVisibility(8);
                    // The content fades in while the progress bar fades out.
                    AppUtils2.fadeIn((LinearLayout) historyFragment.binding.contentLayout, 250L);
                    AppUtils2.fadeOutDefault((ProgressBar) historyFragment.binding.progress, null, 3);
                }
                return unit;
            }
            case 9: {
                SubscriptionDialogFragment subscriptionDialogFragment2 = (SubscriptionDialogFragment) first;
                Price price2 = (Price) second;
                String token = (String) arg;
                SubscriptionPaymentViewModel viewModel3 = subscriptionDialogFragment2.getViewModel();
                // Case 9 sets priceState to loading with setValue, which runs at once on the main
                // thread, before the CoroutineBlock kind 8 request starts. Observers therefore see
                // loading before any result.
                viewModel3.getPriceState().setValue(new LoadingState(true));
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel3), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                        new CoroutineBlock(viewModel3, price2, token, null, (byte) 8));
                return unit;
            }
            case 14: {
                VideoListDaoImpl videoListDaoImpl = (VideoListDaoImpl) first;
                VideoListEntity videoListEntity = (VideoListEntity) second;
                SQLiteConnection connection = (SQLiteConnection) arg;
                videoListDaoImpl.videoListDao.insert(connection, videoListEntity);
                return unit;
            }
            case 15: {
                VideoListDaoImpl videoListDaoImpl = (VideoListDaoImpl) first;
                CategoryEntity categoryEntity = (CategoryEntity) second;
                SQLiteConnection connection = (SQLiteConnection) arg;
                videoListDaoImpl.categoryDao.insert(connection, categoryEntity);
                return unit;
            }
            case 16: {
                Fragment fragment = (ManageSubscriptionsFragment) first;
                Subscription subscription = (Subscription) second;
                // Case 16 shows a MultiModeDialog for the subscription. Its callback is
                // ActionDispatcher kind 16, built from the same fragment and subscription.
                new MultiModeDialog(Objects.requireNonNull(fragment.requireContext()), subscription,
                        new ActionDispatcher(fragment, subscription, (byte) 16)).show();
                return unit;
            }
            case 18: {
                PageDaoImpl pageDaoImpl = (PageDaoImpl) first;
                PageEntity pageEntity = (PageEntity) second;
                SQLiteConnection connection = (SQLiteConnection) arg;
                pageDaoImpl.pageDao.insert(connection, pageEntity);
                return unit;
            }
} } }
