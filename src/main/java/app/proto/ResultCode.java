package app.proto;

import com.google.protobuf.Internal;

/**
 * Protobuf enum {@code ResultCode}
 */
public enum ResultCode
    implements Internal.EnumLite {
  /**
   * <code>OK = 0;</code>
   */
  OK(0),

  /**
   * Stands for wire numbers this enum does not know. forNumber never returns it, since its switch
   * only yields OK or null.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>OK = 0;</code>
   */
  public static final int OK_VALUE = 0;


  public final int getNumber() {
    return value;
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   * @deprecated Use {@link #forNumber(int)} instead.
   */
  @Deprecated
  public static ResultCode valueOfNumber(int value) {
    return forNumber(value);
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   */
  public static ResultCode forNumber(int value) {
    // Any number other than 0 gives null, including -1, so callers of forNumber and PARSER must
    // handle null.
    switch (value) {
      case 0: return OK;
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<ResultCode>
      getParser() {
    return PARSER;
  }

  public static final Internal.EnumLiteMap<
      ResultCode> PARSER = new Internal.EnumLiteMap<
      ResultCode>() {
        public ResultCode findValueByNumber(int number) {
          return ResultCode.forNumber(number);
        }
      };


  public final int value;

  private ResultCode(int value) {
    this.value = value;
  }
}
