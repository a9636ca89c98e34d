/*
 * Turns an in-memory byte array into load data whose fetcher passes the converted bytes straight
 * to the callback, with the array itself as the cache key. A generic converter fixes the output
 * type. The two factories supply converters that give either an InputStream over the bytes or a
 * ByteBuffer wrapping them. Every array is accepted, and loading finishes synchronously inside
 * loadData, so there is nothing to cancel or clean up.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;

public class ByteArrayModelLoader<Data> implements ModelLoader<byte[], Data> {
    private final ByteArrayConverter<Data> converter;

    public ByteArrayModelLoader(ByteArrayConverter converter) {
        this.converter = converter;
    }

    @Override
    public boolean handles(byte[] model) {
        // Always true, so this loader claims any byte array, empty ones included.
        return this.handlesBytes(model);
    }

    @Override
    public ModelLoader.LoadData buildLoadData(byte[] model, int width, int height, Options options) {
        return buildLoadDataForBytes(model, width, height, options);
    }

    public ModelLoader.LoadData<Data> buildLoadDataForBytes(byte[] model, int width, int height, Options options) {
        // Width, height and options are ignored because the bytes are already in memory; the key
        // wraps the array reference.
        return new ModelLoader.LoadData(new ObjectKey(model), new ByteArrayFetcher<Data>(model, converter));
    }

    public boolean handlesBytes(byte[] bytes) {
        return true;
    }

    /**
     * Built once per request; it keeps the array and the converter and converts only when loadData
     * runs.
     */
    private static class ByteArrayFetcher<Data> implements DataFetcher<Data> {
        private final byte[] data;
        private final ByteArrayConverter<Data> converter;

        ByteArrayFetcher(byte[] data, ByteArrayConverter<Data> converter) {
            this.data = data;
            this.converter = converter;
        }

        @Override
        public Class<Data> getDataClass() {
            return this.converter.getDataClass();
        }

        @Override
        public void cleanup() {
        }

        @Override
        public void loadData(Priority priority, DataFetcher.DataCallback<? super Data> callback) {
            // There is no failure path here: conversion and delivery run on the calling thread,
            // and an exception from convert propagates to whoever called loadData.
            callback.onDataReady(this.converter.convert(this.data));
        }

        @Override
        public void cancel() {
        }

        @Override
        public DataSourceType getDataSource() {
            // Reported as a local source, as the bytes are already held in memory.
            return DataSourceType.LOCAL;
        }
    }

    public static class InputStreamFactory
    implements ModelLoaderFactory<byte[], InputStream> {
        @Override
        public ModelLoader createPresenter(ModelLoaderRegistry2 registry) {
            return new ByteArrayModelLoader(new ByteArrayConverter<InputStream>(){

                @Override
                public Class<InputStream> getDataClass() {
                    return InputStream.class;
                }

                @Override
                public InputStream convert(byte[] model) {
                    // ByteArrayInputStream reads the caller's array without copying, so later
                    // writes to the array show through.
                    return new ByteArrayInputStream(model);
                }
            });
        }
    }

    /**
     * Decides both the data class that the fetcher reports and how the bytes become that data.
     */
    public static interface ByteArrayConverter<Data> {
        public Class<Data> getDataClass();

        public Data convert(byte[] bytes);
    }

    public static class ByteBufferFactory
    implements ModelLoaderFactory<byte[], ByteBuffer>{

        @Override
        public ModelLoader<byte[], ByteBuffer> createPresenter(ModelLoaderRegistry2 registry) {
            return new ByteArrayModelLoader(new ByteArrayConverter<ByteBuffer>(){

                @Override
                public Class<ByteBuffer> getDataClass() {
                    return ByteBuffer.class;
                }

                @Override
                public ByteBuffer convert(byte[] model) {
                    // wrap shares the array rather than copying it, with position 0 and limit
                    // equal to the array length.
                    return ByteBuffer.wrap(model);
                }
            });
        }
    }
}
