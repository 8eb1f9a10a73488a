/*
 * Captures the fields of a personal-data form. When called, it checks that none of the string or
 * date fields is null and packs them into a PersonalDataRequest.
 */
package unnamed;

import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

import renrerel.kotlin.datetime.model.DateModel;

public final class UserProfileCallable implements Callable {
    public final String $name;
    public final String $surname;
    public final String $patronymic;
    public final String $email;
    public final String $phone;
    public final DateModel $birthday;
    /**
     * Stored unchecked: as a primitive int it cannot be null, and nothing here limits its range.
     */
    public final int $typeCode;

    public UserProfileCallable(String name, String surname, String patronymic, String email, String phone, DateModel birthday, int typeCode) {
        this.$name = name;
        this.$surname = surname;
        this.$patronymic = patronymic;
        this.$email = email;
        this.$phone = phone;
        this.$birthday = birthday;
        this.$typeCode = typeCode;
    }

    @Override
    public final Object call() {
        // The checks run in declaration order, so the exception names the first null field and the
        // later fields are not inspected.
        Intrinsics.checkNotNullParameter(this.$name, "$name");
        Intrinsics.checkNotNullParameter(this.$surname, "$surname");
        Intrinsics.checkNotNullParameter(this.$patronymic, "$patronymic");
        Intrinsics.checkNotNullParameter(this.$email, "$email");
        Intrinsics.checkNotNullParameter(this.$phone, "$phone");
        Intrinsics.checkNotNullParameter(this.$birthday, "$birthday");
        // typeCode is passed through as given. birthday is converted with getDate(), so a null
        // birthday fails here with NullPointerException.
        return new PersonalDataRequest(this.$name, this.$surname, this.$patronymic, this.$email, this.$phone, this.$birthday.getDate(), this.$typeCode);
    }
}
