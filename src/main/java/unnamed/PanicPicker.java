/*
 * Picker whose answer never depends on its argument. Built from a Throwable, it returns one
 * prebuilt result carrying a "Panic! This is a bug!" status with that cause. Built from a status,
 * it wraps that status through jq1.a on every call.
 */
package unnamed;

public final class PanicPicker extends lq1 {
	public final byte mode;
	public final Object payload;

	public PanicPicker(Throwable throwable) {
		super();
		this.mode = 0;
		cl3 status = cl3.m.g("Panic! This is a bug!").f(throwable);
		// Checks, with the message shown, that the built status is not OK.
		l90.h(!status.e(), "drop status shouldn't be OK");
		this.payload = new jq1(null, null, status, true);
	}

	@Override
	public final jq1 a(kj2 args) {
		switch (mode) {
			case 0:
			return (jq1) this.payload;
			default:
			return jq1.a((cl3) this.payload);
		}
	}

	@Override
	public String toString() {
		String nameString;
		// Only the throwable form prints its prebuilt result under the name panicPickResult; the
		// status form uses the inherited toString.
		switch (mode) {
			case 0:
			ie helper = new ie(PanicPicker.class.getSimpleName());
			helper.e((jq1) this.payload, "panicPickResult");
			nameString = helper.toString();
			break;
			default:
			nameString = super.toString();
			break;
		}
		return nameString;
	}

	public PanicPicker(cl3 status) {
		super();
		this.mode = 1;
		this.payload = status;
	}
}
