package com.renletix.common.util;

public interface BinSerializable
{
	public int getMinSerializedLength();

	public byte[] serialize();

	/**
	 * Returns the offset just past the bytes read.
	 */
	public int deserialize(byte[] arr, int offset);
}
