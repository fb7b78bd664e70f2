/*
 * Holds mutable display settings for one image load: placeholder resources, optional Drawables,
 * GIF playback, caching and grayscale. The three resource ids default to R.drawable.transparent.
 * The three Drawables stay null until set. Most setters return this so calls can be chained, as in
 * new DisplayImageOptions().setIsGif(true).setGifTimes(1). The three Drawable setters and
 * setOriginal return void, so they end a chain. Disk caching defaults to DiskCacheStrategy.ALL and
 * the memory cache stays on unless it is disabled.
 */
package com.synolor.common.glide;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.synolor.common.R;

public class DisplayImageOptions {

	/**
	 * Returns void, unlike the resource setters, so it cannot be chained.
	 */
	public void setImageDrawableOnLoading(Drawable imageDrawableOnLoading) {
		this.imageDrawableOnLoading = imageDrawableOnLoading;
	}

	public void setImageDrawableForEmptyUri(
			Drawable imageDrawableForEmptyUri) {
		this.imageDrawableForEmptyUri = imageDrawableForEmptyUri;
	}

	public void setImageDrawableOnFail(Drawable imageDrawableOnFail) {
		this.imageDrawableOnFail = imageDrawableOnFail;
	}

	/**
	 * 图片数据加载时的资源
	 */
	private int imageResOnLoading = R.drawable.transparent;

	/**
	 * 图片数据Uri为空时的资源
	 */
	private int imageResForEmptyUri = R.drawable.transparent;

	/**
	 * 图片数据加载失败的资源
	 */
	private int imageResOnFail = R.drawable.transparent;

	/**
	 * 图片数据加载时的资源
	 */
	private Drawable imageDrawableOnLoading;

	/**
	 * 图片数据Uri为空时的资源
	 */
	private Drawable imageDrawableForEmptyUri;

	/**
	 * 图片数据加载失败的资源
	 */
	private Drawable imageDrawableOnFail;

	/**
	 * 是否原始图片
	 */
	private boolean original = false;

	/**
	 * False unless setIsGif(true) is called. It is read back through isShownAsGif.
	 */
	private boolean shownAsGif = false;

	/**
	 * Stays -1 until setGifTimes stores a count. It is read back unchanged through getGifTimes.
	 */
	private int gifTimes = -1;

	private boolean gifStartFromFirstFrame = false;

	/**
	 * ALL caches both the source data and the decoded resource.
	 */
	private DiskCacheStrategy diskCacheStrategy = DiskCacheStrategy.ALL;

	/**
	 * False keeps the memory cache in use. Only setDisableMemoryCache(true) turns it off.
	 */
	private boolean disableMemoryCache = false;
	private boolean grayscaleTransformation = false;

	public DisplayImageOptions setIsGif(boolean enabled){
		shownAsGif = enabled;
		return this;
	}

	public DiskCacheStrategy getDiskCacheStrategy() {
		return diskCacheStrategy;
	}

	public DisplayImageOptions setDiskCacheStrategy(
			DiskCacheStrategy diskCacheStrategy) {
		this.diskCacheStrategy = diskCacheStrategy;
		return this;
	}

	public boolean isOriginal() {
		return original;
	}

	/**
	 * Returns void, unlike most setters here, so it cannot sit inside a chain.
	 */
	public void setOriginal(boolean original) {
		this.original = original;
	}

	public DisplayImageOptions setGifTimes(int times) {
		gifTimes = times;
		return this;
	}

	public DisplayImageOptions setIsGifStartFromFirstFrame(boolean b) {
		this.gifStartFromFirstFrame = b;
		return this;
	}

	/**
	 * 使用默认资源初始化
	 */
	public DisplayImageOptions() {
		// Leaves every field at its declared default, with transparent resources and null
		// Drawables.
		super();
	}

	/**
	 * 需要实例化的通用参数
	 * 
	 * @param imageResOnLoading
	 *            图片数据加载时的资源
	 * @param imageResForEmptyUri
	 *            图片数据uri为空时的资源
	 * @param imageResOnFail
	 *            图片数据加载失败时的资源
	 * 
	 */
	public DisplayImageOptions(int imageResOnLoading,
			int imageResForEmptyUri, int imageResOnFail) {
		// Sets only the three resource ids. The Drawables, GIF, cache and grayscale settings keep
		// their defaults.
		super();
		this.imageResOnLoading = imageResOnLoading;
		this.imageResForEmptyUri = imageResForEmptyUri;
		this.imageResOnFail = imageResOnFail;
	}

	public int getImageResOnLoading() {
		return imageResOnLoading;
	}

	public DisplayImageOptions setImageResOnLoading(int imageResOnLoading) {
		this.imageResOnLoading = imageResOnLoading;
		return this;
	}

	public int getImageResForEmptyUri() {
		return imageResForEmptyUri;
	}

	public DisplayImageOptions setImageResForEmptyUri(int imageResForEmptyUri) {
		this.imageResForEmptyUri = imageResForEmptyUri;
		return this;
	}

	public int getImageResOnFail() {
		return imageResOnFail;
	}

	public DisplayImageOptions setImageResOnFail(int imageResOnFail) {
		this.imageResOnFail = imageResOnFail;
		return this;
	}

	public Drawable getImageDrawableOnLoading() {
		return imageDrawableOnLoading;
	}

	public Drawable getImageDrawableForEmptyUri() {
		return imageDrawableForEmptyUri;
	}

	public Drawable getImageDrawableOnFail() {
		return imageDrawableOnFail;
	}

	public boolean isShownAsGif() {
		return shownAsGif;
	}

	public int getGifTimes() {
		return gifTimes;
	}

	public boolean isGifStartFromFirstFrame() {
		return gifStartFromFirstFrame;
	}

	public DisplayImageOptions setGrayscaleTransformation(boolean grayscaleTransformation) {
		this.grayscaleTransformation = grayscaleTransformation;
		return this;
	}

	public boolean isGrayscaleTransformation() {
		return grayscaleTransformation;
	}

	public boolean isDisableMemoryCache() {
		return disableMemoryCache;
	}

	public DisplayImageOptions setDisableMemoryCache(boolean disableMemoryCache) {
		this.disableMemoryCache = disableMemoryCache;
		return this;
	}
}
