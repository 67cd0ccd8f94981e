/*
 * Rebuilds many wearable request and response objects from a Parcel through a single
 * Parcelable.Creator whose int type picks the class. Every branch of createFromParcel walks one
 * tagged object: it reads the end position, then reads field headers until the parcel position
 * reaches that end, storing known field ids into locals and skipping the rest, and finally calls
 * the target constructor. newArray uses the same type numbers to pick the array element class, so
 * both switches must stay in step. FdResponse and ListenerRequest hold instances built with 0 and
 * 7 and write the fields those branches expect.
 */
package wearable.internal;

import android.content.IntentFilter;
import android.os.IBinder;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.wearable.Term;

import java.util.ArrayList;

import reader.ParcelReader;

/**
 * Holds no state beyond type, so one instance per type number can serve as a class's CREATOR and
 * be reused for any number of parcels.
 */
public final class ParcelableCreator implements Parcelable.Creator {
    // Selects which parcelable class this creator builds.
    public final int type;

    /**
     * type is not range-checked: any value outside 0 to 25, including negatives, falls to the
     * default branches and produces IntBoolResponse objects and arrays.
     */
    public ParcelableCreator(int type) {
        this.type = type;
    }

    /**
     * Each branch starts every field at 0, false or null, so a field missing from the parcel
     * leaves that default in the constructed object. A field that appears twice keeps the last
     * value read, and the order in which fields arrive does not matter.
     */
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // The type number, not anything in the parcel, decides which class is built, so a parcel
        // read with another type's creator is parsed under that type's field map.
        switch (this.type) {
            // Type 0 mirrors FdResponse.writeToParcel: field 2 is the int status and field 3 a
            // ParcelFileDescriptor read with its own CREATOR.
            case 0: {
                // The returned end is an absolute parcel position, since the loop compares it with
                // dataPosition to know where this object's fields stop.
                int end = ParcelReader.readObjectHeader(parcel);
                int status = 0;
                ParcelFileDescriptor parcelFileDescriptor = null;
                // Each pass reads one header and hands it to the ParcelReader call for that field,
                // so the loop ends once the position reaches or passes end.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Casting to char keeps the low 16 bits as the field id, so a header of
                    // 0x00040002 selects field 2; the full header still goes to the reader call.
                    char field = (char) header;
                    // The nested if-chain dispatches on the field id: 2 reads the status, 3 reads
                    // the descriptor and anything else is skipped. Later branches repeat this
                    // shape with their own ids.
                    if (field != 2) {
                        if (field != 3) {
                            // Unknown ids are skipped rather than rejected, so a writer that adds
                            // new field numbers can still be read here.
                            ParcelReader.skipField(parcel, header);
                        } else {
                            parcelFileDescriptor = (ParcelFileDescriptor) ParcelReader.readParcelable(parcel, header, ParcelFileDescriptor.CREATOR);
                        }
                    } else {
                        status = ParcelReader.readInt(parcel, header);
                    }
                }
                // Runs once the loop has stopped at or beyond end, and receives end so the final
                // position can be compared against it.
                ParcelReader.checkEnd(parcel, end);
                return new FdResponse(status, parcelFileDescriptor);
            }
            // Type 1 has the same layout as type 0, with status in field 2 and a nested object in
            // field 3, but here the nested value is a ChannelInfo, the class that type 10 builds.
            case 1: {
                int end = ParcelReader.readObjectHeader(parcel);
                int status = 0;
                ChannelInfo channelInfo = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 2) {
                        if (field != 3) {
                            ParcelReader.skipField(parcel, header);
                        } else {
                            channelInfo = (ChannelInfo) ParcelReader.readParcelable(parcel, header, ChannelInfo.CREATOR);
                        }
                    } else {
                        status = ParcelReader.readInt(parcel, header);
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                return new ChannelFdResponse(status, channelInfo);
            }
            // Type 2 reads the status from field 2 and a string from field 3 for
            // ChannelPathResponse.
            case 2: {
                int end = ParcelReader.readObjectHeader(parcel);
                int status = 0;
                String text = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 2) {
                        if (field != 3) {
                            ParcelReader.skipField(parcel, header);
                        } else {
                            text = ParcelReader.readString(parcel, header);
                        }
                    } else {
                        status = ParcelReader.readInt(parcel, header);
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                return new ChannelPathResponse(status, text);
            }
            // Type 3 reads ints from fields 1 and 2 and a byte array from field 3, but the
            // constructor takes the array first: if field 1 holds 5 and field 2 holds 9, the call
            // is MessageBytesResponse(bytes, 5, 9). Type 17 uses the same layout.
            case 3: {
                int end = ParcelReader.readObjectHeader(parcel);
                byte[] bytes = null;
                int second = 0;
                int first = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 1) {
                        if (field != 2) {
                            if (field != 3) {
                                ParcelReader.skipField(parcel, header);
                            } else {
                                bytes = ParcelReader.readByteArray(parcel, header);
                            }
                        } else {
                            second = ParcelReader.readInt(parcel, header);
                        }
                    } else {
                        first = ParcelReader.readInt(parcel, header);
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                return new MessageBytesResponse(bytes, first, second);
            }
            // Type 4 numbers its fields from 1 rather than 2: field 1 is the status and field 2 a
            // boolean. The default branch reads this same layout into a different class.
            case 4: {
                int end = ParcelReader.readObjectHeader(parcel);
                int status = 0;
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 1) {
                        if (field != 2) {
                            ParcelReader.skipField(parcel, header);
                        } else {
                            flag = ParcelReader.readBoolean(parcel, header);
                        }
                    } else {
                        status = ParcelReader.readInt(parcel, header);
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                return new BooleanFlagResponse(status, flag);
            }
            // Type 5 reads a typed list of Term objects from field 2. If field 2 never appears,
            // NodeListResponse receives null, not an empty list.
            case 5: {
                int end = ParcelReader.readObjectHeader(parcel);
                int status = 0;
                ArrayList terms = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 1) {
                        if (field != 2) {
                            ParcelReader.skipField(parcel, header);
                        } else {
                            terms = ParcelReader.readTypedList(parcel, header, Term.CREATOR);
                        }
                    } else {
                        status = ParcelReader.readInt(parcel, header);
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                return new NodeListResponse(status, terms);
            }
            // Type 6 keeps its string in field 1 and two ints in fields 2 and 3, while the
            // constructor order is status, other, text. The PathStatusResponse built here is also
            // the nested object that types 23 and 24 read.
            case 6: {
                int end = ParcelReader.readObjectHeader(parcel);
                int status = 0;
                int other = 0;
                String text = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 1) {
                        if (field != 2) {
                            if (field != 3) {
                                ParcelReader.skipField(parcel, header);
                            } else {
                                other = ParcelReader.readInt(parcel, header);
                            }
                        } else {
                            status = ParcelReader.readInt(parcel, header);
                        }
                    } else {
                        text = ParcelReader.readString(parcel, header);
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                return new PathStatusResponse(status, other, text);
            }
            // Type 7 mirrors ListenerRequest.writeToParcel: the binder in field 2, the
            // IntentFilter array in 3, the source string in 4 and the target string in 5.
            case 7: {
                int end = ParcelReader.readObjectHeader(parcel);
                IBinder binder = null;
                IntentFilter[] intentFilters = null;
                String sourceName = null;
                String targetName = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 2) {
                        if (field != 3) {
                            if (field != 4) {
                                if (field != 5) {
                                    ParcelReader.skipField(parcel, header);
                                } else {
                                    targetName = ParcelReader.readString(parcel, header);
                                }
                            } else {
                                sourceName = ParcelReader.readString(parcel, header);
                            }
                        } else {
                            intentFilters = (IntentFilter[]) ParcelReader.readTypedArray(parcel, header, IntentFilter.CREATOR);
                        }
                    } else {
                        binder = ParcelReader.readBinder(parcel, header);
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                // The raw binder, possibly null, goes to the ListenerRequest constructor, which
                // resolves it into either a local listener or a proxy.
                return new ListenerRequest(binder, intentFilters, sourceName, targetName);
            }
            // Type 8 reads a status, a string, a byte array and a second string from fields 2 to 5
            // and passes them to DataItemResponse in that field order.
            case 8: {
                int end = ParcelReader.readObjectHeader(parcel);
                int status = 0;
                String text = null;
                byte[] bytes = null;
                String other = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 2) {
                        if (field != 3) {
                            if (field != 4) {
                                if (field != 5) {
                                    ParcelReader.skipField(parcel, header);
                                } else {
                                    other = ParcelReader.readString(parcel, header);
                                }
                            } else {
                                bytes = ParcelReader.readByteArray(parcel, header);
                            }
                        } else {
                            text = ParcelReader.readString(parcel, header);
                        }
                    } else {
                        status = ParcelReader.readInt(parcel, header);
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                return new DataItemResponse(status, text, bytes, other);
            }
            // Type 9 takes a string from field 1 and a DataHolder from field 2, which is decoded
            // by DataHolder's own CREATOR.
            case 9: {
                int end = ParcelReader.readObjectHeader(parcel);
                String text = null;
                DataHolder dataHolder = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 1) {
                        if (field != 2) {
                            ParcelReader.skipField(parcel, header);
                        } else {
                            dataHolder = (DataHolder) ParcelReader.readParcelable(parcel, header, DataHolder.CREATOR);
                        }
                    } else {
                        text = ParcelReader.readString(parcel, header);
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                return new DataHolderResponse(text, dataHolder);
            }
            // Type 10 places the status in field 4, after two strings in fields 2 and 3, with a
            // boolean in field 5. The constructor still takes the status first, so field numbers
            // and argument positions differ.
            case 10: {
                int end = ParcelReader.readObjectHeader(parcel);
                int status = 0;
                String text = null;
                String other = null;
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 2) {
                        if (field != 3) {
                            if (field != 4) {
                                if (field != 5) {
                                    ParcelReader.skipField(parcel, header);
                                } else {
                                    flag = ParcelReader.readBoolean(parcel, header);
                                }
                            } else {
                                status = ParcelReader.readInt(parcel, header);
                            }
                        } else {
                            other = ParcelReader.readString(parcel, header);
                        }
                    } else {
                        text = ParcelReader.readString(parcel, header);
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                return new ChannelInfo(status, text, other, flag);
            }
            // Type 11 pairs a status in field 2 with a nested ConnectionInfo in field 3.
            case 11: {
                int end = ParcelReader.readObjectHeader(parcel);
                int status = 0;
                ConnectionInfo connectionInfo = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 2) {
                        if (field != 3) {
                            ParcelReader.skipField(parcel, header);
                        } else {
                            connectionInfo = (ConnectionInfo) ParcelReader.readParcelable(parcel, header, ConnectionInfo.CREATOR);
                        }
                    } else {
                        status = ParcelReader.readInt(parcel, header);
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                return new ConnectionStatusResponse(status, connectionInfo);
            }
            // Type 12 has no status field: it reads two strings from fields 2 and 3 and a long
            // from field 4, and the long is the last constructor argument. ChannelEventRequest is
            // also the element class of the list that type 20 reads.
            case 12: {
                int end = ParcelReader.readObjectHeader(parcel);
                long value = 0L;
                String text = null;
                String other = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 2) {
                        if (field != 3) {
                            if (field != 4) {
                                ParcelReader.skipField(parcel, header);
                            } else {
                                value = ParcelReader.readLong(parcel, header);
                            }
                        } else {
                            other = ParcelReader.readString(parcel, header);
                        }
                    } else {
                        text = ParcelReader.readString(parcel, header);
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                return new ChannelEventRequest(text, other, value);
            }
            // Type 13 uses the same status-plus-string layout as type 2 but builds
            // ChannelNameResponse.
            case 13: {
                int end = ParcelReader.readObjectHeader(parcel);
                int status = 0;
                String text = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 2) {
                        if (field != 3) {
                            ParcelReader.skipField(parcel, header);
                        } else {
                            text = ParcelReader.readString(parcel, header);
                        }
                    } else {
                        status = ParcelReader.readInt(parcel, header);
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                return new ChannelNameResponse(status, text);
            }
            // Type 14 reads a status and a nested CapabilityInfo from fields 2 and 3.
            case 14: {
                int end = ParcelReader.readObjectHeader(parcel);
                int status = 0;
                CapabilityInfo capabilityInfo = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 2) {
                        if (field != 3) {
                            ParcelReader.skipField(parcel, header);
                        } else {
                            capabilityInfo = (CapabilityInfo) ParcelReader.readParcelable(parcel, header, CapabilityInfo.CREATOR);
                        }
                    } else {
                        status = ParcelReader.readInt(parcel, header);
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                return new CapabilityResponse(status, capabilityInfo);
            }
            // Type 15 has a single int field, 2; every other id, including 1, is skipped. Type 19
            // reads the identical layout into IdResponse.
            case 15: {
                int end = ParcelReader.readObjectHeader(parcel);
                int status = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 2) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        status = ParcelReader.readInt(parcel, header);
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                return new IntStatusResponse(status);
            }
            // Type 16 reads only a string from field 1; with no field 1, the StringStatusResponse
            // gets null.
            case 16: {
                int end = ParcelReader.readObjectHeader(parcel);
                String text = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        text = ParcelReader.readString(parcel, header);
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                return new StringStatusResponse(text);
            }
            // Type 17 has type 3's layout, with ints in fields 1 and 2 and bytes in field 3, and
            // the same reordering into the constructor, but builds MessageEventResponse instead.
            case 17: {
                int end = ParcelReader.readObjectHeader(parcel);
                byte[] bytes = null;
                int first = 0;
                int second = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 1) {
                        if (field != 2) {
                            if (field != 3) {
                                ParcelReader.skipField(parcel, header);
                            } else {
                                bytes = ParcelReader.readByteArray(parcel, header);
                            }
                        } else {
                            second = ParcelReader.readInt(parcel, header);
                        }
                    } else {
                        first = ParcelReader.readInt(parcel, header);
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                return new MessageEventResponse(bytes, first, second);
            }
            // Type 18 reads two ints, field 2 then field 3, in constructor order.
            case 18: {
                int end = ParcelReader.readObjectHeader(parcel);
                int status = 0;
                int other = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 2) {
                        if (field != 3) {
                            ParcelReader.skipField(parcel, header);
                        } else {
                            other = ParcelReader.readInt(parcel, header);
                        }
                    } else {
                        status = ParcelReader.readInt(parcel, header);
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                return new TwoIntResponse(status, other);
            }
            // Type 19 matches type 15 field for field; only the class built differs.
            case 19: {
                int end = ParcelReader.readObjectHeader(parcel);
                int status = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 2) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        status = ParcelReader.readInt(parcel, header);
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                return new IdResponse(status);
            }
            // Type 20 reads a status, a long and a typed list of ChannelEventRequest from fields
            // 2, 3 and 4; a missing list stays null.
            case 20: {
                int end = ParcelReader.readObjectHeader(parcel);
                int status = 0;
                long value = 0L;
                ArrayList events = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 2) {
                        if (field != 3) {
                            if (field != 4) {
                                ParcelReader.skipField(parcel, header);
                            } else {
                                events = ParcelReader.readTypedList(parcel, header, ChannelEventRequest.CREATOR);
                            }
                        } else {
                            value = ParcelReader.readLong(parcel, header);
                        }
                    } else {
                        status = ParcelReader.readInt(parcel, header);
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                return new ChannelSizeResponse(status, value, events);
            }
            // Type 21 reads single bytes from fields 2 and 3 and a string from field 4 for
            // NodeEventResponse.
            case 21: {
                int end = ParcelReader.readObjectHeader(parcel);
                byte first = 0;
                byte second = 0;
                String text = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 2) {
                        if (field != 3) {
                            if (field != 4) {
                                ParcelReader.skipField(parcel, header);
                            } else {
                                text = ParcelReader.readString(parcel, header);
                            }
                        } else {
                            second = ParcelReader.readByte(parcel, header);
                        }
                    } else {
                        first = ParcelReader.readByte(parcel, header);
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                return new NodeEventResponse(first, second, text);
            }
            // Type 22 has the widest layout: status in field 2, strings in fields 3 to 8, bytes in
            // fields 9 to 12 and a seventh string in field 13.
            case 22: {
                int end = ParcelReader.readObjectHeader(parcel);
                String text1 = null;
                String text2 = null;
                String text3 = null;
                String text4 = null;
                String text5 = null;
                String text6 = null;
                String text7 = null;
                int status = 0;
                byte value1 = 0;
                byte value2 = 0;
                byte value3 = 0;
                byte value4 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Every id from 2 to 13 has its own case, and anything else, including 1, is
                    // skipped. text7 from field 13 is passed as the final constructor argument,
                    // after the four bytes.
                    switch ((char) header) {
                        case 2:
                            status = ParcelReader.readInt(parcel, header);
                            break;
                        case 3:
                            text1 = ParcelReader.readString(parcel, header);
                            break;
                        case 4:
                            text2 = ParcelReader.readString(parcel, header);
                            break;
                        case 5:
                            text3 = ParcelReader.readString(parcel, header);
                            break;
                        case 6:
                            text4 = ParcelReader.readString(parcel, header);
                            break;
                        case 7:
                            text5 = ParcelReader.readString(parcel, header);
                            break;
                        case 8:
                            text6 = ParcelReader.readString(parcel, header);
                            break;
                        case 9:
                            value1 = ParcelReader.readByte(parcel, header);
                            break;
                        case 10:
                            value2 = ParcelReader.readByte(parcel, header);
                            break;
                        case 11:
                            value3 = ParcelReader.readByte(parcel, header);
                            break;
                        case 12:
                            value4 = ParcelReader.readByte(parcel, header);
                            break;
                        case 13:
                            text7 = ParcelReader.readString(parcel, header);
                            break;
                        default:
                            ParcelReader.skipField(parcel, header);
                            break;
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                return new DataItemEventResponse(status, text1, text2, text3, text4, text5, text6, value1, value2, value3, value4, text7);
            }
            // Type 23 mixes strings in fields 1, 2, 4 and 5 with a nested PathStatusResponse in 3,
            // an optional float in 6 and a nested NodeFlagResponse in 7.
            case 23: {
                int end = ParcelReader.readObjectHeader(parcel);
                String text1 = null;
                String text2 = null;
                PathStatusResponse pathStatusResponse = null;
                String text3 = null;
                String text4 = null;
                // The float is boxed so that an absent field 6, or one with zero size, reaches the
                // constructor as null, distinct from a stored 0.0f.
                Float floatValue = null;
                NodeFlagResponse nodeFlagResponse = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            text1 = ParcelReader.readString(parcel, header);
                            break;
                        case 2:
                            text2 = ParcelReader.readString(parcel, header);
                            break;
                        case 3:
                            pathStatusResponse = (PathStatusResponse) ParcelReader.readParcelable(parcel, header, PathStatusResponse.CREATOR);
                            break;
                        case 4:
                            text3 = ParcelReader.readString(parcel, header);
                            break;
                        case 5:
                            text4 = ParcelReader.readString(parcel, header);
                            break;
                        case 6:
                            // The float is read inline rather than through a ParcelReader value
                            // helper, so this case takes the field size itself and decides from
                            // it.
                            int size = ParcelReader.readSize(parcel, header);
                            // A zero size gives null, even if an earlier field 6 had already set a
                            // value.
                            if (size == 0) {
                                floatValue = null;
                                break;
                            } else {
                                // Any other size is checked against 4, the byte width of a float,
                                // before the float is read.
                                ParcelReader.checkSize(parcel, size, 4);
                                floatValue = Float.valueOf(parcel.readFloat());
                                break;
                            }
                        case 7:
                            nodeFlagResponse = (NodeFlagResponse) ParcelReader.readParcelable(parcel, header, NodeFlagResponse.CREATOR);
                            break;
                        default:
                            ParcelReader.skipField(parcel, header);
                            break;
                    }
                }
                // NodeDetailsResponse receives the float as a Float, so it may be null.
                ParcelReader.checkEnd(parcel, end);
                return new NodeDetailsResponse(text1, text2, pathStatusResponse, text3, text4, floatValue, nodeFlagResponse);
            }
            // Type 24 reads a status from field 1, a typed list of NodeDetailsResponse (the class
            // type 23 builds) from field 2 and a PathStatusResponse from field 3.
            case 24: {
                int end = ParcelReader.readObjectHeader(parcel);
                int status = 0;
                ArrayList nodes = null;
                PathStatusResponse pathStatusResponse = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 1) {
                        if (field != 2) {
                            if (field != 3) {
                                ParcelReader.skipField(parcel, header);
                            } else {
                                pathStatusResponse = (PathStatusResponse) ParcelReader.readParcelable(parcel, header, PathStatusResponse.CREATOR);
                            }
                        } else {
                            nodes = ParcelReader.readTypedList(parcel, header, NodeDetailsResponse.CREATOR);
                        }
                    } else {
                        status = ParcelReader.readInt(parcel, header);
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                return new CapabilityEventResponse(status, nodes, pathStatusResponse);
            }
            // Type 25 reads a boolean from field 1 and a string list from field 2, though the
            // constructor takes the list first.
            case 25: {
                int end = ParcelReader.readObjectHeader(parcel);
                ArrayList strings = null;
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 1) {
                        if (field != 2) {
                            ParcelReader.skipField(parcel, header);
                        } else {
                            strings = ParcelReader.readStringList(parcel, header);
                        }
                    } else {
                        flag = ParcelReader.readBoolean(parcel, header);
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                return new NodeFlagResponse(strings, flag);
            }
            // Reached by every type other than 0 to 25; it reads type 4's layout, an int status in
            // field 1 and a boolean in field 2, into IntBoolResponse.
            default: {
                int end = ParcelReader.readObjectHeader(parcel);
                int status = 0;
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 1) {
                        if (field != 2) {
                            ParcelReader.skipField(parcel, header);
                        } else {
                            flag = ParcelReader.readBoolean(parcel, header);
                        }
                    } else {
                        status = ParcelReader.readInt(parcel, header);
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                return new IntBoolResponse(status, flag);
            }
        }
    }

    /**
     * Allocates an array of i null slots whose element class is the class createFromParcel builds
     * for the same type, as Parcel needs when it reads typed arrays.
     */
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // The case numbers must match createFromParcel one for one: storing a built object into an
        // array of a different class would throw ArrayStoreException.
        switch (this.type) {
            case 0:
                return new FdResponse[i];
            case 1:
                return new ChannelFdResponse[i];
            case 2:
                return new ChannelPathResponse[i];
            case 3:
                return new MessageBytesResponse[i];
            case 4:
                return new BooleanFlagResponse[i];
            case 5:
                return new NodeListResponse[i];
            case 6:
                return new PathStatusResponse[i];
            case 7:
                return new ListenerRequest[i];
            case 8:
                return new DataItemResponse[i];
            case 9:
                return new DataHolderResponse[i];
            case 10:
                return new ChannelInfo[i];
            case 11:
                return new ConnectionStatusResponse[i];
            case 12:
                return new ChannelEventRequest[i];
            case 13:
                return new ChannelNameResponse[i];
            case 14:
                return new CapabilityResponse[i];
            case 15:
                return new IntStatusResponse[i];
            case 16:
                return new StringStatusResponse[i];
            case 17:
                return new MessageEventResponse[i];
            case 18:
                return new TwoIntResponse[i];
            case 19:
                return new IdResponse[i];
            case 20:
                return new ChannelSizeResponse[i];
            case 21:
                return new NodeEventResponse[i];
            case 22:
                return new DataItemEventResponse[i];
            case 23:
                return new NodeDetailsResponse[i];
            case 24:
                return new CapabilityEventResponse[i];
            case 25:
                return new NodeFlagResponse[i];
            // Pairs with the default decoding branch, so out-of-range types yield IntBoolResponse
            // arrays.
            default:
                return new IntBoolResponse[i];
        }
    }
}
