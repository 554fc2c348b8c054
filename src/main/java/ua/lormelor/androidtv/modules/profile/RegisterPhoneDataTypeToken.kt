/*
 * A Gson TypeToken subclass that names RegisterPhoneData as the type to parse.
 */
package ua.lormelor.androidtv.modules.profile

import com.google.gson.reflect.TypeToken

class RegisterPhoneDataTypeToken : TypeToken<ProfileLoginFragment.RegisterPhoneData>()
