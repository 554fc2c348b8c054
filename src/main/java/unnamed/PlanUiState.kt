package unnamed

/** What a screen shows of one load: PlanLoadedState with the loaded value, or ErrorState. */
sealed class PlanUiState : ErrorBase()
