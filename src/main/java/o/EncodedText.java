package o;

/**
 * Назначение класса, просто оболочка вокруг класса String
 */
public final class EncodedText extends WrappedString {
	public EncodedText(String text) {
		super(text);
	}
	
	@Override public final boolean equals(Object object){
		// Only another EncodedText can be equal, compared by string content.
		if(object == null || !(object instanceof EncodedText)){
			return false;
		}

		return this.toString().equals(object.toString());
	}
	
	/**
	 * A null input gives null, not a wrapper.
	 */
	public static EncodedText wrap(String text){
		if(text == null){
            return null;
        }

		return new EncodedText(text);
	}
	
	/**
	 * The text is the ByteEncoding form of the buffer, not the bytes read as characters.
	 */
	public static EncodedText fromBytes(byte[] buffer){
		return new EncodedText(ByteEncoding.encode(buffer));
	}
	
	/** 
	 * Возвращает экземпляр, построенный из байтов строки.
	 */
	public static EncodedText fromString(String str) {
		/** работа с кодировкой UTF-8 */
		byte[] bytes = str.getBytes(TextEncodings.UTF8);
		/** преобразуем массив байт в строку */
		return new EncodedText(ByteEncoding.encode(bytes));
	}
}
