/*
 * Handles clicks on the password-recovery screen, with the type byte choosing the action. Type 0
 * carries the typed email into a new password-login dialog and closes this one. Any other type
 * checks the input as a phone number or email address and starts the matching recovery request.
 * Both branches read the input from the fragment's binding, and the checking branch does nothing
 * while the fragment's loadingShown flag is set; the phone path sets that flag before sending.
 * Checked exceptions from the body leave unchanged through rethrow$.
 */
package unnamed;

import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import android.text.Editable;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Objects;
import java.util.regex.Pattern;

import ua.lormelor.androidtv.R;

public final class AuthClickListener implements View.OnClickListener
{
	public final PassRecoveryFragment fragment;
	public final byte type;

	public AuthClickListener(PassRecoveryFragment fragment, byte type)
	{
		this.type = type;
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view)
	{
		try
		{
			// Starts empty so that a null Editable or text yields "" rather than null.
			String s = "";
			byte a = type;
			PassRecoveryFragment b = fragment;
			switch(a)
			{
				case 0:
				{
					FragmentAuthPassRecoveryBinding binding = b.binding;
					Objects.requireNonNull(binding);
					Editable text = ((EditText) binding.emailInput).getText();
					if(text != null)
					{
						String s1 = text.toString();
						if(s1 != null)
							s = s1;
					}
					LoginWithPasswordFragment loginFragment = new LoginWithPasswordFragment();
					// The typed email prefills the login dialog; dismissing afterwards leaves only
					// the login dialog showing.
					loginFragment.prefilledEmail = s;
					loginFragment.show(b.requireActivity().getSupportFragmentManager(), null);
					b.dismiss();
					return;
				}
				default:
				// While the flag is set the click is ignored, so repeated taps during a phone
				// request send nothing more.
				if(!b.loadingShown)
				{
					FragmentAuthPassRecoveryBinding binding = b.binding;
					if(binding != null)
					{
						Editable text = ((EditText) binding.emailInput).getText();
						if(text != null)
						{
							String s1 = text.toString();
							if(s1 != null)
								s = s1;
						}
						// Builds a copy holding only the digits: "+38 050" gives "38050".
						// Comparing its length with the raw text shows whether the input was all
						// digits.
						StringBuilder builder = new StringBuilder();
						int length = s.length();
						for(int i1 = 0; i1 < length; i1++)
						{
							char charAt = s.charAt(i1);
							if(Character.isDigit(charAt))
								builder.append(charAt);
						}
						String s1 = builder.toString();
						// The empty check uses the raw text, so input made only of spaces or
						// symbols passes on to the pattern checks.
						if(s.length() == 0)
						{
							String string1 = b.getString(R.string.profile_auth_empty_field);
							Objects.requireNonNull(string1);
							b.showError(string1);
							break;
						}
						boolean matches = Patterns.PHONE.matcher(s).matches();
						Pattern pattern2 = Patterns.EMAIL_ADDRESS;
						boolean matches1 = pattern2.matcher(s).matches();
						// Goes on only for all-digit input or a valid email. A phone typed with
						// "+" or spaces is not an email and gets the email-invalid error here.
						if(s1.length() == s.length() || matches1)
						{
							if(matches || matches1)
							{
								// A phone needs at least 10 digits; 9 digits shows the
								// incorrect-phone error.
								if(matches && s1.length() < 10)
								{
									String string2 = b.getString(R.string.profile_auth_incorrect_phone);
									Objects.requireNonNull(string2);
									b.showError(string2);
								}
								else
								{
									binding = b.binding;
									if(binding != null)
									{
										((TextView) binding.emailError).setVisibility(4);
										binding = b.binding;
										if(binding != null)
										{
											((View) binding.emailLine).setBackgroundColor(-1);
											if(matches)
											{
												// Short numbers get a prefix so that 10 and 11
												// digits both become 12. "0501234567" becomes
												// "380501234567", and "80501234567" becomes
												// "380501234567". Longer numbers are sent as they
												// are.
												if(s1.length() == 10)
													s1 = "38".concat(s1);
												else
													if(s1.length() == 11)
														s1 = "3".concat(s1);
												// Set before sending, so further clicks are ignored
												// for as long as it stays set.
												b.loadingShown = true;
												((AuthViewModel) b.viewModel.getValue()).sendPhone(s1);
											}
											else
												if(matches1)
													BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(b), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SuspendBlock(b, s, null, (byte) 3));
												else
													Toast.makeText(b.requireContext(), s.concat(" ??"), Toast.LENGTH_LONG).show();
										}
										else
										{
											Objects.requireNonNull(binding);
											throw null;
										}
									}
									else
									{
										Objects.requireNonNull(binding);
										throw null;
									}
								}
							}
							else
							{
								String string3 = b.getString(R.string.profile_auth_email_phone_invalid);
								Objects.requireNonNull(string3);
								b.showError(string3);
							}
						}
						else
						{
							String string4 = b.getString(R.string.profile_auth_emai_invalid);
							Objects.requireNonNull(string4);
							b.showError(string4);
						}
					}
					else
					{
						Objects.requireNonNull(binding);
						throw null;
					}
				}
			}
		}
		catch(Throwable undeclared$)
		{
			throw rethrow$(undeclared$);
		}
	}

	/**
	 * The cast to the unchecked type variable lets any Throwable leave onClick without being
	 * wrapped or declared; the return type only lets callers write throw.
	 */
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
	{
		throw (T) thrown;
	}
}
