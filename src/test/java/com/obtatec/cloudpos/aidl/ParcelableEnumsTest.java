/*
 * Checks that the library's enums come back from a parcel as the very constants written. Most
 * listed enums cross as their constant name. Each is round-tripped through its CREATOR and then
 * fed an unknown name, which must raise IllegalArgumentException. POWER_TYPE crosses as an integer
 * code instead and turns an unknown code into NONE.
 */
package com.obtatec.cloudpos.aidl;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.os.Parcel;
import android.os.Parcelable;

import com.obtatec.cloudpos.aidl.iccard.ICRateMode;
import com.obtatec.cloudpos.aidl.iccard.ICSpecType;
import com.obtatec.cloudpos.aidl.iccard.ICVoltageMode;
import com.obtatec.cloudpos.aidl.keymanager.MacPaddingMode;
import com.obtatec.cloudpos.aidl.kld.BDKType;
import com.obtatec.cloudpos.aidl.kld.CertificateType;
import com.obtatec.cloudpos.aidl.kld.KMSCerType;
import com.obtatec.cloudpos.aidl.kld.RequestFrom;
import com.obtatec.cloudpos.aidl.kld.SecretAlgorithm;
import com.obtatec.cloudpos.aidl.kld.SecretLen;
import com.obtatec.cloudpos.aidl.kld.SecretType;
import com.obtatec.cloudpos.aidl.kld.SecretType2;
import com.obtatec.cloudpos.aidl.kld.SpCerType;
import com.obtatec.cloudpos.aidl.rfcard.RfCardCheckMode;
import com.obtatec.cloudpos.aidl.rfcard.SimulateCardType;
import com.obtatec.cloudpos.aidl.smallscreen.BitmapAlign;
import com.obtatec.cloudpos.aidl.smallscreen.SmallScreenDisplayMode;
import com.obtatec.cloudpos.aidl.smallscreen.SmallScreenTextSize;
import com.obtatec.cloudpos.aidl.system.POWER_TYPE;
import com.obtatec.cloudpos.aidl.tm.ParameterType;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelableEnumsTest {

    /**
     * Every enum here must parcel by name, because both name tests below run over this whole list.
     */
    private static final List<Class<? extends Enum<?>>> BY_NAME = Arrays.asList(
            ICRateMode.class, ICVoltageMode.class, ICSpecType.class, MacPaddingMode.class,
            BDKType.class, CertificateType.class, KMSCerType.class, RequestFrom.class,
            SecretAlgorithm.class, SecretLen.class, SecretType.class, SecretType2.class,
            SpCerType.class, RfCardCheckMode.class, SimulateCardType.class, BitmapAlign.class,
            SmallScreenDisplayMode.class, SmallScreenTextSize.class, ParameterType.class);

    private static Parcelable.Creator<?> creatorOf(Class<?> type) throws Exception {
        // CREATOR is a public static field, so it is read by reflection with a null receiver. A
        // type without one throws and fails the test.
        return (Parcelable.Creator<?>) type.getField("CREATOR").get(null);
    }

    @Test
    public void everyNameParcelledConstantComesBackFromItsCreator() throws Exception {
        for (Class<? extends Enum<?>> type : BY_NAME) {
            for (Enum<?> constant : type.getEnumConstants()) {
                // The check uses assertSame, so a creator returning anything but the enum's own
                // singleton fails.
                assertSame(constant, Parcels.roundTrip((Parcelable) constant, creatorOf(type)));
            }
        }
    }

    @Test
    public void aNameTheEnumLacksIsRefused() throws Exception {
        for (Class<? extends Enum<?>> type : BY_NAME) {
            try {
                creatorOf(type).createFromParcel(Parcels.withString("NO_SUCH_CONSTANT"));
                // fail throws AssertionError, which the catch below does not take, so a creator
                // that returns any value for the unknown name fails the test.
                fail(type.getSimpleName() + " accepted an unknown name");
            } catch (IllegalArgumentException expected) {
            }
        }
    }

    @Test
    public void powerTypeCrossesByCode() {
        assertSame(POWER_TYPE.SHUTDOWN, Parcels.roundTrip(POWER_TYPE.SHUTDOWN, POWER_TYPE.CREATOR));
        assertSame(POWER_TYPE.REBOOT, Parcels.roundTrip(POWER_TYPE.REBOOT, POWER_TYPE.CREATOR));
        assertSame(POWER_TYPE.NONE, Parcels.roundTrip(POWER_TYPE.NONE, POWER_TYPE.CREATOR));
        Parcel parcel = Parcel.obtain();
        parcel.writeInt(7);
        // Rewinds after writing, or the read would start past the int.
        parcel.setDataPosition(0);
        // Code 7 matches no constant, and the creator falls back to NONE instead of throwing as
        // the name-based enums do.
        assertSame(POWER_TYPE.NONE, POWER_TYPE.CREATOR.createFromParcel(parcel));
        parcel.recycle();
    }
}
