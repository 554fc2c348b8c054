/*
 * No-argument function that, when invoked, installs the held ItemList as the PagingDiffer's items
 * and sets the BooleanHolder to true, returning Unit.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetLambda extends LambdaBase implements Function0 {
    /**
     * flag holds the ItemList to install, and value holds the BooleanHolder that is set.
     */
    public final ItemList flag;
    public final PagingDiffer target;
    public final BooleanHolder value;

    public ResetLambda(PagingDiffer pagingDiffer, ItemList itemList, BooleanHolder booleanHolder) {
        super(0);
        this.target = pagingDiffer;
        this.value = booleanHolder;
        this.flag = itemList;
    }

    @Override
    public final java.lang.Object invoke() {
        this.target.items = this.flag;
        this.value.value = true;
        return Unit.INSTANCE;
    }
}
